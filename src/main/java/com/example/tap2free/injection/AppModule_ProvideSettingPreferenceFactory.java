/*
 * Exposes AppModule's SettingPreferences method as a Dagger factory. get() reads the context and
 * Gson providers, builds SettingPreferences through the module and rejects null. The static proxy
 * calls the module directly and skips the check.
 */
package com.example.tap2free.injection;

import android.content.Context;

import com.example.tap2free.SettingPreferences;
import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideSettingPreferenceFactory
    implements Factory<SettingPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  public AppModule_ProvideSettingPreferenceFactory(
      AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public SettingPreferences get() {
    // Because the module binding is unscoped, each get() yields a new SettingPreferences, while
    // the context and Gson passed in come from their own providers.
    return Preconditions.checkNotNull(
        module.provideSettingPreference(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingPreferences> create(
      AppModule module, Provider<Context> contextProvider, Provider<Gson> gsonProvider) {
    return new AppModule_ProvideSettingPreferenceFactory(module, contextProvider, gsonProvider);
  }

  /** Proxies {@link AppModule#provideSettingPreference(Context, Gson)}. */
  public static SettingPreferences proxyProvideSettingPreference(
      AppModule instance, Context context, Gson gson) {
    return instance.provideSettingPreference(context, gson);
  }
}
