/*
 * Builds the Retrofit instance for injection by taking an OkHttpClient, a base URL string and a
 * Gson from their providers and handing them to NetworkModule.provideRetrofit. Every get() asks
 * all three providers and the module again, so any reuse of one Retrofit instance comes from
 * scoping elsewhere, not from this class. A null result from the module becomes a
 * NullPointerException with a fixed message.
 */
package com.example.tap2free.injection;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("all")
public final class NetworkModule_ProvideRetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> clientProvider;

    private final Provider<String> baseUrlProvider;

    private final Provider<Gson> gsonProvider;

    public NetworkModule_ProvideRetrofitFactory(NetworkModule module,
                                                Provider<OkHttpClient> clientProvider,
                                                Provider<String> baseUrlProvider,
                                                Provider<Gson> gsonProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.baseUrlProvider = baseUrlProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public Retrofit get() {
        // Arguments go in the order client, base URL, Gson, matching the parameters of
        // provideRetrofit.
        return Preconditions.checkNotNull(
                module.provideRetrofit(clientProvider.get(), baseUrlProvider.get(), gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Retrofit> create(NetworkModule module,
                                           Provider<OkHttpClient> clientProvider,
                                           Provider<String> baseUrlProvider,
                                           Provider<Gson> gsonProvider) {
        return new NetworkModule_ProvideRetrofitFactory(module, clientProvider, baseUrlProvider, gsonProvider);
    }
}
