package com.example.tap2free.j;

import android.content.Context;

import com.example.tap2free.data.HttpInterceptor;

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
