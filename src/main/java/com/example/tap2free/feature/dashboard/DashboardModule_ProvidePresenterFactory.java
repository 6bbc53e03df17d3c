/*
 * Supplies DashboardPresenter instances by pulling each dependency from its provider and passing
 * them to DashboardModule.providePresenter. create builds the factory from a module and four
 * providers, and get makes the call. proxyProvidePresenter invokes the module method with ready
 * objects, which skips both the providers and the null check.
 */
package com.example.tap2free.feature.dashboard;

import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.util.PingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DashboardModule_ProvidePresenterFactory implements Factory<DashboardPresenter> {
  private final DashboardModule module;

  private final Provider<Repository> repositoryProvider;

  private final Provider<PingUtils> pingUtilsProvider;

  private final Provider<SettingPreferences> settingPreferencesProvider;

  private final Provider<Preferences> preferencesProvider;

  public DashboardModule_ProvidePresenterFactory(
      DashboardModule module,
      Provider<Repository> repositoryProvider,
      Provider<PingUtils> pingUtilsProvider,
      Provider<SettingPreferences> settingPreferencesProvider,
      Provider<Preferences> preferencesProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.pingUtilsProvider = pingUtilsProvider;
    this.settingPreferencesProvider = settingPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Nothing is cached here: every get() resolves all four providers again, and the module returns
   * a new DashboardPresenterImpl each time.
   */
  @Override
  public DashboardPresenter get() {
    // The module method is not marked Nullable, so a null result throws with this message instead
    // of reaching the fragment.
    return Preconditions.checkNotNull(
        module.providePresenter(
            repositoryProvider.get(),
            pingUtilsProvider.get(),
            settingPreferencesProvider.get(),
            preferencesProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to calling the constructor with the same arguments, and no provider is resolved
   * until get() runs.
   */
  public static Factory<DashboardPresenter> create(
      DashboardModule module,
      Provider<Repository> repositoryProvider,
      Provider<PingUtils> pingUtilsProvider,
      Provider<SettingPreferences> settingPreferencesProvider,
      Provider<Preferences> preferencesProvider) {
    return new DashboardModule_ProvidePresenterFactory(
        module,
        repositoryProvider,
        pingUtilsProvider,
        settingPreferencesProvider,
        preferencesProvider);
  }

  /** Proxies {@link DashboardModule#providePresenter(Repository, PingUtils, SettingPreferences, Preferences)}. */
  public static DashboardPresenter proxyProvidePresenter(
      DashboardModule instance,
      Repository repository,
      PingUtils pingUtils,
      SettingPreferences settingPreferences,
      Preferences preferences) {
    // Unlike get(), this returns whatever the module returns, including null, with no check.
    return instance.providePresenter(repository, pingUtils, settingPreferences, preferences);
  }
}
