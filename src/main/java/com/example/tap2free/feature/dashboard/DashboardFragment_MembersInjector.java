/*
 * Fills the four injected fields of a DashboardFragment from providers. injectMembers sets
 * presenter, repository, context and preferences in one pass, and each static inject method sets a
 * single field from the provider it is given. The fields are assigned directly, so they must stay
 * non-private in DashboardFragment.
 */
package com.example.tap2free.feature.dashboard;

import android.content.Context;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardPresenter> presenterProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SettingPreferences> preferencesProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardPresenter> presenterProvider,
      Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<SettingPreferences> preferencesProvider) {
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardPresenter> presenterProvider,
      Provider<Repository> repositoryProvider,
      Provider<Context> contextProvider,
      Provider<SettingPreferences> preferencesProvider) {
    return new DashboardFragment_MembersInjector(
        presenterProvider, repositoryProvider, contextProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // A null fragment fails at once with a clear message rather than with a bare
    // NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, and whether the same presenter comes back depends on how
    // the provider was built, not on this class.
    instance.presenter = presenterProvider.get();
    instance.repository = repositoryProvider.get();
    instance.context = contextProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  /**
   * Single-field variant that calls get() on the passed provider, so one field can be injected
   * without constructing the whole injector.
   */
  public static void injectPresenter(
      DashboardFragment instance, Provider<DashboardPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRepository(
      DashboardFragment instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectContext(DashboardFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectPreferences(
      DashboardFragment instance, Provider<SettingPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
