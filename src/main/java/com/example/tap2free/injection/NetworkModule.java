/*
 * Builds the network stack for injection. OkHttpClient comes from ClientFactory, the base URL is
 * read from Preferences, and provideRetrofit joins them with the injected Gson converter and
 * RxJava2 call adapters. provideApiService then creates the service from that Retrofit. No method
 * here carries a scope annotation, so each binding request runs its method again.
 */
package com.example.tap2free.injection;

import android.content.Context;

import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.data.api.ApiService;
import com.example.tap2free.injection.qualifier.ApplicationContext;
import com.example.tap2free.data.ClientFactory;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The API client: its base address is the last URL stored in Preferences.
 */
@Module
public class NetworkModule {

    @Provides
    OkHttpClient provideClient(@ApplicationContext Context context) {
        // Each call makes a new ClientFactory and a new client from the application context.
        return new ClientFactory().createClient(context);
    }

    @Provides
    String provideBaseUrl() {
        // Reads through App.context rather than an injected context, so App.context must be set
        // before this binding is first resolved.
        return new Preferences(App.context).getLastUrl();
    }

    @Provides
    Retrofit provideRetrofit(OkHttpClient client, String baseUrl, Gson gson) {
        // Retrofit.Builder rejects a base URL whose path does not end in '/', so the stored URL
        // must be in that form or build fails here.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @Provides
    ApiService provideApiService(Retrofit retrofit) {
        // Retrofit returns a proxy that turns each annotated interface method into a call on this
        // client and base URL.
        return retrofit.create(ApiService.class);
    }
}
