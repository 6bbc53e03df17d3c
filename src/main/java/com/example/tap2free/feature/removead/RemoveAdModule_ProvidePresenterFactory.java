/*
 * Turns RemoveAdModule.providePresenter into a Factory. Each get() takes a Repository from its
 * provider, passes it to the module and returns the presenter, refusing a null result.
 */
package com.example.tap2free.feature.removead;

import com.example.tap2free.data.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RemoveAdModule_ProvidePresenterFactory implements Factory<RemoveAdPresenter> {
  private final RemoveAdModule module;

  private final Provider<Repository> repositoryProvider;

  public RemoveAdModule_ProvidePresenterFactory(RemoveAdModule module,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveAdPresenter get() {
    // providePresenter is not marked nullable, so a null return becomes a NullPointerException
    // with this message instead of reaching the fragment.
    return Preconditions.checkNotNull(module.providePresenter(repositoryProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RemoveAdPresenter> create(RemoveAdModule module,
      Provider<Repository> repositoryProvider) {
    return new RemoveAdModule_ProvidePresenterFactory(module, repositoryProvider);
  }

  /** Proxies {@link RemoveAdModule#providePresenter(Repository)}. */
  public static RemoveAdPresenter proxyProvidePresenter(RemoveAdModule instance,
      Repository repository) {
    // Calls the module directly with no null check, for callers that already hold a Repository.
    return instance.providePresenter(repository);
  }
}
