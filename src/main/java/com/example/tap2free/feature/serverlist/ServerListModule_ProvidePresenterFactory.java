/*
 * Adapts ServerListModule.providePresenter into a Factory whose get() fetches a Repository, asks
 * the module for a presenter and refuses a null result.
 */
package com.example.tap2free.feature.serverlist;

import com.example.tap2free.data.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServerListModule_ProvidePresenterFactory implements Factory<ServerListPresenter> {
  private final ServerListModule module;

  private final Provider<Repository> repositoryProvider;

  public ServerListModule_ProvidePresenterFactory(ServerListModule module,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ServerListPresenter get() {
    // providePresenter is not nullable, so a null return becomes a NullPointerException carrying
    // this message.
    return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ServerListPresenter> create(ServerListModule module,
      Provider<Repository> repositoryProvider) {
    return new ServerListModule_ProvidePresenterFactory(module, repositoryProvider);
  }

  /** Proxies {@link ServerListModule#providePresenter(Repository)}. */
  public static ServerListPresenter proxyProvidePresenter(ServerListModule instance,
      Repository repository) {
    // Calls the module directly with no null check, for callers that already hold a Repository.
    return instance.providePresenter(repository);
  }
}
