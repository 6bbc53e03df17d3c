/*
 * Exposes AppModule's repository method as a Dagger factory. get() reads the five providers
 * (context, API service, DAO, preferences and HTTP client) in the module's parameter order, builds
 * the repository and rejects null. create only wraps its arguments, and the static proxy calls the
 * module directly with ready objects and no null check.
 */
package com.example.tap2free.injection;

import android.content.Context;

import com.example.tap2free.Preferences;
import com.example.tap2free.data.api.ApiService;
import com.example.tap2free.data.local.VpnDao;
import com.example.tap2free.data.repo.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AppModule_ProvideRepositoryFactory implements Factory<Repository> {
  private final AppModule module;

  /**
   * Supplies the application context. All five providers are read on each get().
   */
  private final Provider<Context> contextProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<VpnDao> vpnDaoProvider;

  private final Provider<Preferences> preferenceProvider;

  private final Provider<OkHttpClient> clientProvider;

  public AppModule_ProvideRepositoryFactory(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VpnDao> vpnDaoProvider,
      Provider<Preferences> preferenceProvider,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.vpnDaoProvider = vpnDaoProvider;
    this.preferenceProvider = preferenceProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Repository get() {
    // The argument order must match provideRepository's parameters. Each get() builds a new
    // RepositoryImpl, since the factory keeps nothing, so singleton behaviour depends on how this
    // factory is wrapped. A null result throws a NullPointerException with the shown message.
    return Preconditions.checkNotNull(
        module.provideRepository(
            contextProvider.get(),
            apiServiceProvider.get(),
            vpnDaoProvider.get(),
            preferenceProvider.get(),
            clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Repository> create(
      AppModule module,
      Provider<Context> contextProvider,
      Provider<ApiService> apiServiceProvider,
      Provider<VpnDao> vpnDaoProvider,
      Provider<Preferences> preferenceProvider,
      Provider<OkHttpClient> clientProvider) {
    return new AppModule_ProvideRepositoryFactory(
        module,
        contextProvider,
        apiServiceProvider,
        vpnDaoProvider,
        preferenceProvider,
        clientProvider);
  }

  /** Proxies {@link AppModule#provideRepository(Context, ApiService, VpnDao, Preferences, OkHttpClient)}. */
  public static Repository proxyProvideRepository(
      AppModule instance,
      Context context,
      ApiService apiService,
      VpnDao vpnDao,
      Preferences preference,
      OkHttpClient client) {
    return instance.provideRepository(context, apiService, vpnDao, preference, client);
  }
}
