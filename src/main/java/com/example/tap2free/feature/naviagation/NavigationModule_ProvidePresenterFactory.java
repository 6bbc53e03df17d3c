/*
 * Adapts NavigationModule.providePresenter to a Factory. Each get() pulls the repository first and
 * then the preferences, passes both to the module and checks the result for null. Because the
 * module calls new, repeated get() calls here each build a separate NavigationPresenterImpl. Any
 * reuse of one presenter has to come from whatever wraps this factory.
 */
package com.example.tap2free.feature.naviagation;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvidePresenterFactory implements Factory<NavigationPresenter> {
  private final NavigationModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingPreferences> preferencesProvider;

  public NavigationModule_ProvidePresenterFactory(NavigationModule module,
      Provider<Repository> repositoryProvider,
      Provider<SettingPreferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * checkNotNull turns a null presenter into a NullPointerException carrying the message below.
   */
  @Override
  public NavigationPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get(), preferencesProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<NavigationPresenter> create(NavigationModule module,
      Provider<Repository> repositoryProvider,
      Provider<SettingPreferences> preferencesProvider) {
    return new NavigationModule_ProvidePresenterFactory(module, repositoryProvider, preferencesProvider);
  }

  /**
   * Takes values already in hand and skips the null check that get() performs.
   */
  public static NavigationPresenter proxyProvidePresenter(NavigationModule module,
      Repository repository, SettingPreferences preferences) {
    return module.providePresenter(repository, preferences);
  }
}
