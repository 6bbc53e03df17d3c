package com.example.tap2free.util;

import android.content.Context;
import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Encodes the config key for the query string of the "server" request (URL-safe Base64).
 */
public class CryptoHelper {

    public static String process(Context context, String key) {
        return Base64.encodeToString(key.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }
}
