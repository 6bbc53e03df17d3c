/*
 * Exposes SettingModule's presenter method as a Dagger factory. get() pulls a repository and
 * setting preferences from their providers, passes them to the module and rejects a null result.
 * create only wraps its arguments, and the static proxy calls the module directly, with neither
 * providers nor a null check.
 */
package com.example.tap2free.feature.settings;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingModule_ProvideSettingPresenterFactory implements Factory<SettingPresenter> {
  private final SettingModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingPreferences> preferencesProvider;

  public SettingModule_ProvideSettingPresenterFactory(
      SettingModule module,
      Provider<Repository> repositoryProvider,
      Provider<SettingPreferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SettingPresenter get() {
    // The providers are read on every get(), and the factory keeps no instance, so any reuse of
    // the presenter must come from outside this class. A null return throws a NullPointerException
    // with the shown message.
    return Preconditions.checkNotNull(
        module.provideSettingPresenter(repositoryProvider.get(), preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingPresenter> create(
      SettingModule module,
      Provider<Repository> repositoryProvider,
      Provider<SettingPreferences> preferencesProvider) {
    return new SettingModule_ProvideSettingPresenterFactory(
        module, repositoryProvider, preferencesProvider);
  }

  /** Proxies {@link SettingModule#provideSettingPresenter(Repository, SettingPreferences)}. */
  public static SettingPresenter proxyProvideSettingPresenter(
      SettingModule instance, Repository repository, SettingPreferences preferences) {
    return instance.provideSettingPresenter(repository, preferences);
  }
}
