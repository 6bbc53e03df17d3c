/*
 * Adapts FilterModule.providePresenter to a Factory: each get() resolves the repository from its
 * provider, calls the module and rejects a null result.
 */
package com.example.tap2free.feature.filter;

import com.example.tap2free.data.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FilterModule_ProvidePresenterFactory implements Factory<FilterPresenter> {
  private final FilterModule module;

  private final Provider<Repository> repositoryProvider;

  public FilterModule_ProvidePresenterFactory(FilterModule module,
      Provider<Repository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Because providePresenter calls new, every get() yields a new presenter, and a null would
   * surface here as a NullPointerException with the message below.
   */
  @Override
  public FilterPresenter get() {
    return Preconditions.checkNotNull(
        module.providePresenter(repositoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FilterPresenter> create(FilterModule module,
      Provider<Repository> repositoryProvider) {
    return new FilterModule_ProvidePresenterFactory(module, repositoryProvider);
  }

  /**
   * Calls the module directly with a repository already in hand and, unlike get(), does no null
   * check.
   */
  public static FilterPresenter proxyProvidePresenter(FilterModule module,
      Repository repository) {
    return module.providePresenter(repository);
  }
}
