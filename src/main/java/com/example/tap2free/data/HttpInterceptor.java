package com.example.tap2free.data;

import java.io.IOException;

import m.a0;
import m.c0;
import m.u;

public class HttpInterceptor implements u {

    private static final String HEADER_NAME = "app_id";
    /**
     * Not final and read on every call, so reassigning it changes the value sent on later
     * requests.
     */
    public static String HEADER_VALUE = "YOUR_APP_ID";

    // Adds the app id and JSON accept headers to every outgoing request
    @Override
    public c0 intercept(u.a chain) throws IOException {
        a0.a builder = chain.f().g();
        builder.a(HEADER_NAME, HEADER_VALUE);
        builder.a("Accept", "application/json");
        return chain.c(builder.b());
    }
}
