package com.example.tap2free.data;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Builds the OkHttp client of the API: every request carries the HttpInterceptor headers.
 */
public class ClientFactory {

    public OkHttpClient createClient(Context context) {
        return new OkHttpClient.Builder()
                .addInterceptor(new HttpInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
    }
}
