/*
 * Fills a NavigationActivity's four injectable fields: the fragment injector, presenter,
 * repository and preferences. The providers are fixed at construction, and injectMembers reads
 * each one once per call, in field order, writing straight into fields this package can see. The
 * static inject methods set one field each. The fragmentInjector field receives a
 * DispatchingAndroidInjector<Fragment>, which looks up per-fragment injector factories by class.
 */
package com.example.tap2free.feature.naviagation;

import androidx.fragment.app.Fragment;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class NavigationActivity_MembersInjector implements MembersInjector<NavigationActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private final Provider<NavigationPresenter> presenterProvider;

  private final Provider<Repository> repositoryProvider;

  private final Provider<SettingPreferences> preferencesProvider;

  public NavigationActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationPresenter> presenterProvider,
      Provider<Repository> repositoryProvider,
      Provider<SettingPreferences> preferencesProvider) {
    this.fragmentInjectorProvider = fragmentInjectorProvider;
    this.presenterProvider = presenterProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public void injectMembers(NavigationActivity instance) {
    // A null target throws before any provider runs, so no provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each provider's get() runs on every injection; whether the presenter is the same object
    // across injections depends on the provider's scope, such as NavigationModule's
    // @ActivityScope.
    instance.fragmentInjector = fragmentInjectorProvider.get();
    instance.presenter = presenterProvider.get();
    instance.repository = repositoryProvider.get();
    instance.preferences = preferencesProvider.get();
  }

  public static MembersInjector<NavigationActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider,
      Provider<NavigationPresenter> presenterProvider,
      Provider<Repository> repositoryProvider,
      Provider<SettingPreferences> preferencesProvider) {
    return new NavigationActivity_MembersInjector(
        fragmentInjectorProvider,
        presenterProvider,
        repositoryProvider,
        preferencesProvider);
  }

  /**
   * These static setters skip the null check, so a null instance fails on the field write with a
   * NullPointerException.
   */
  public static void injectFragmentInjector(NavigationActivity instance,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    instance.fragmentInjector = fragmentInjectorProvider.get();
  }

  public static void injectPresenter(NavigationActivity instance,
      Provider<NavigationPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectRepository(NavigationActivity instance,
      Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }

  public static void injectPreferences(NavigationActivity instance,
      Provider<SettingPreferences> preferencesProvider) {
    instance.preferences = preferencesProvider.get();
  }
}
