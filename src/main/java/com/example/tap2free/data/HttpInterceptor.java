/*
 * OkHttp interceptor that copies each request, appends an app id header and a JSON Accept header,
 * then forwards it down the chain.
 */
package com.example.tap2free.data;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HttpInterceptor implements Interceptor {

    private static final String HEADER_NAME = "app_id";
    /**
     * Read on every call, so a new value applies to later requests.
     */
    public static String HEADER_VALUE = "YOUR_APP_ID";

    // Adds the app id and JSON accept headers to every outgoing request
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        // addHeader appends, so any existing header of the same name stays.
        builder.addHeader(HEADER_NAME, HEADER_VALUE);
        builder.addHeader("Accept", "application/json");
        return chain.proceed(builder.build());
    }
}
