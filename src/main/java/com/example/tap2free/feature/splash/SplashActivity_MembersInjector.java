/*
 * Sets a SplashActivity's repository field from a Dagger provider. injectMembers rejects a null
 * activity first, while the static injectRepository skips that check. Each call asks the provider
 * again.
 */
package com.example.tap2free.feature.splash;

import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Repository> repositoryProvider;

  public SplashActivity_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Repository> repositoryProvider) {
    return new SplashActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // The check comes before the provider is asked, so a null activity fails with a clear message
    // instead of a later field-access error.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      SplashActivity instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
