/*
 * Exposes AppModule's PingUtils method as a Dagger factory. get() asks the module for an instance
 * and rejects null, while the static proxy calls the module with no check.
 */
package com.example.tap2free.injection;

import com.example.tap2free.util.PingUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvidePingUtilsFactory implements Factory<PingUtils> {
  private final AppModule module;

  public AppModule_ProvidePingUtilsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public PingUtils get() {
    // A new PingUtils comes back on each call, since neither this factory nor the module method
    // keeps one.
    return Preconditions.checkNotNull(
        module.providePingUtils(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PingUtils> create(AppModule module) {
    return new AppModule_ProvidePingUtilsFactory(module);
  }

  /** Proxies {@link AppModule#providePingUtils()}. */
  public static PingUtils proxyProvidePingUtils(AppModule instance) {
    return instance.providePingUtils();
  }
}
