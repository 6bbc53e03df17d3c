/*
 * Supplies ApiService by taking a Retrofit from its provider and passing it to the module's
 * provideApiService. get rejects a null result with a NullPointerException, while the static proxy
 * skips that check.
 */
package com.example.tap2free.injection;

import com.example.tap2free.data.api.ApiService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Each get calls the module again; this class does no caching of its own.
 */
public final class NetworkModule_ProvideApiServiceFactory implements Factory<ApiService> {
  private final NetworkModule module;

  /**
   * Queried once per get; whether each ApiService shares one Retrofit depends on how this provider
   * is scoped.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    // A fresh module call each time, so without scoping every injection gets its own service
    // proxy.
    return Preconditions.checkNotNull(
        module.provideApiService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry the component uses to wire this factory to its module and Retrofit provider.
   */
  public static Factory<ApiService> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideApiServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link NetworkModule#provideApiService(Retrofit)}. */
  public static ApiService proxyProvideApiService(NetworkModule instance, Retrofit retrofit) {
    // Returns the module's value as is, with no null check.
    return instance.provideApiService(retrofit);
  }
}
