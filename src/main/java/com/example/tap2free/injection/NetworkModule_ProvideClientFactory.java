/*
 * Supplies OkHttpClient by taking a Context from its provider and passing it to the module's
 * provideClient, which delegates to ClientFactory. A null client is rejected with a
 * NullPointerException carrying the message shown.
 */
package com.example.tap2free.injection;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Each get calls the module again; this class does no caching of its own.
 */
public final class NetworkModule_ProvideClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<Context> contextProvider;

  public NetworkModule_ProvideClientFactory(NetworkModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get builds a new client, because neither this factory nor the module method keeps one.
    return Preconditions.checkNotNull(
        module.provideClient(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(NetworkModule module, Provider<Context> contextProvider) {
    return new NetworkModule_ProvideClientFactory(module, contextProvider);
  }

  /** Proxies {@link NetworkModule#provideClient(Context)}. */
  public static OkHttpClient proxyProvideClient(NetworkModule instance, Context context) {
    // Returns the module's value as is, with no null check.
    return instance.provideClient(context);
  }
}
