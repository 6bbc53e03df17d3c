/*
 * Fills a FilterFragment's three injectable fields (presenter, context, repository) from providers
 * fixed at construction. injectMembers sets all three in one call, and the static inject methods
 * each set a single field. Every call pulls a fresh value from its provider, so whether two
 * injections share an object depends on the providers and not on this class. The fields are
 * written directly, so they must stay visible to this package.
 */
package com.example.tap2free.feature.filter;

import android.content.Context;

import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FilterFragment_MembersInjector implements MembersInjector<FilterFragment> {
  private final Provider<FilterPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  public FilterFragment_MembersInjector(Provider<FilterPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<FilterFragment> create(
      Provider<FilterPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider) {
    return new FilterFragment_MembersInjector(presenterProvider, contextProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(FilterFragment instance) {
    // A null target fails fast with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static setters do no null check, so a null instance fails on the
   * field write.
   */
  public static void injectPresenter(FilterFragment instance,
      Provider<FilterPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(FilterFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRepository(FilterFragment instance,
      Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
