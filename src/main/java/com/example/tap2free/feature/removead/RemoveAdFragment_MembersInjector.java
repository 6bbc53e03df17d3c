/*
 * Fills the presenter, context and repository fields of a RemoveAdFragment from three providers
 * held since construction. injectMembers asks each provider for one object and writes the fields
 * in that order. The static inject methods each fill a single field from a provider passed in, so
 * a caller can set fields one at a time.
 */
package com.example.tap2free.feature.removead;

import android.content.Context;

import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RemoveAdFragment_MembersInjector implements MembersInjector<RemoveAdFragment> {
  private final Provider<RemoveAdPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  public RemoveAdFragment_MembersInjector(Provider<RemoveAdPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<RemoveAdFragment> create(
      Provider<RemoveAdPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider) {
    return new RemoveAdFragment_MembersInjector(presenterProvider, contextProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(RemoveAdFragment instance) {
    // A null fragment fails at once with a clear message, before any provider is asked for an
    // object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do no null check, so a null fragment throws on the
   * field write.
   */
  public static void injectPresenter(RemoveAdFragment instance,
      Provider<RemoveAdPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(RemoveAdFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRepository(RemoveAdFragment instance,
      Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
