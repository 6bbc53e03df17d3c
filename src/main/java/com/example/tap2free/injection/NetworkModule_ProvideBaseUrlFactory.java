/*
 * Dagger factory for the base URL string that NetworkModule.provideBaseUrl returns, checked for
 * null on every get. create wraps a module, and proxyProvideBaseUrl calls the module directly with
 * no null check.
 */
package com.example.tap2free.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkModule_ProvideBaseUrlFactory implements Factory<String> {
  private final NetworkModule module;

  public NetworkModule_ProvideBaseUrlFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null URL from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkModule module) {
    return new NetworkModule_ProvideBaseUrlFactory(module);
  }

  /** Proxies {@link NetworkModule#provideBaseUrl()}. */
  public static String proxyProvideBaseUrl(NetworkModule instance) {
    return instance.provideBaseUrl();
  }
}
