/*
 * Exposes AppModule's Preferences method as a Dagger factory. get() reads the context provider,
 * builds Preferences through the module and throws a NullPointerException if it returns null. The
 * static proxy calls the module directly with a ready context and no check.
 */
package com.example.tap2free.injection;

import android.content.Context;

import com.example.tap2free.Preferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideServersPreferenceFactory implements Factory<Preferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideServersPreferenceFactory(
      AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Preferences get() {
    // A new Preferences is built on each call, because the factory itself holds no instance.
    return Preconditions.checkNotNull(
        module.provideServersPreference(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Preferences> create(
      AppModule module, Provider<Context> contextProvider) {
    return new AppModule_ProvideServersPreferenceFactory(module, contextProvider);
  }

  /** Proxies {@link AppModule#provideServersPreference(Context)}. */
  public static Preferences proxyProvideServersPreference(
      AppModule instance, Context context) {
    return instance.provideServersPreference(context);
  }
}
