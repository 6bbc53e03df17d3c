/*
 * Dagger's members injector for BannerActivity. injectMembers fills the activity's repository
 * field from the stored provider, and the static injectRepository does the same with a provider
 * passed in.
 */
package com.example.tap2free.feature.banner;

import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the repository field of a BannerActivity from the provider.
 */
public final class BannerActivity_MembersInjector implements MembersInjector<BannerActivity> {
  private final Provider<Repository> repositoryProvider;

  public BannerActivity_MembersInjector(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<BannerActivity> create(Provider<Repository> repositoryProvider) {
    return new BannerActivity_MembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(BannerActivity instance) {
    // A null activity fails here with this message instead of at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked on every injection, so whether activities share one repository depends
    // on the provider's scope.
    instance.repository = repositoryProvider.get();
  }

  public static void injectRepository(
      BannerActivity instance, Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
