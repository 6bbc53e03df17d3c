/*
 * Exposes AppModule's database method as a Dagger factory. get() reads the context provider,
 * builds the database through the module and rejects null. The static proxy calls the module
 * without providers or a null check.
 */
package com.example.tap2free.injection;

import android.content.Context;

import com.example.tap2free.data.local.VpnDB;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideDataBaseFactory implements Factory<VpnDB> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideDataBaseFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public VpnDB get() {
    // Each get() calls the module again, and the factory caches nothing, so a single database
    // depends on this factory being wrapped for the singleton scope.
    return Preconditions.checkNotNull(
        module.provideDataBase(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VpnDB> create(AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideDataBaseFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideDataBase(Context)}. */
  public static VpnDB proxyProvideDataBase(AppModule instance, Context context) {
    return instance.provideDataBase(context);
  }
}
