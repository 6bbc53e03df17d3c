/*
 * Fills the presenter, context and repository fields of a ServerListFragment. injectMembers reads
 * one object from each of the three providers given at construction and writes the fields in that
 * order. Each static inject method fills a single field from a provider passed in, and create is
 * the static way to build the injector.
 */
package com.example.tap2free.feature.serverlist;

import android.content.Context;

import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServerListFragment_MembersInjector implements MembersInjector<ServerListFragment> {
  private final Provider<ServerListPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Repository> repositoryProvider;

  public ServerListFragment_MembersInjector(Provider<ServerListPresenter> presenterProvider,
      Provider<Context> contextProvider, Provider<Repository> repositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<ServerListFragment> create(
      Provider<ServerListPresenter> presenterProvider, Provider<Context> contextProvider,
      Provider<Repository> repositoryProvider) {
    return new ServerListFragment_MembersInjector(presenterProvider, contextProvider, repositoryProvider);
  }

  @Override
  public void injectMembers(ServerListFragment instance) {
    // Rejects a null fragment up front with a descriptive message, before any provider is asked
    // for an object.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
    instance.repository = repositoryProvider.get();
  }

  /**
   * These helpers skip the null check, so a null fragment fails on the field write.
   */
  public static void injectPresenter(ServerListFragment instance,
      Provider<ServerListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(ServerListFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectRepository(ServerListFragment instance,
      Provider<Repository> repositoryProvider) {
    instance.repository = repositoryProvider.get();
  }
}
