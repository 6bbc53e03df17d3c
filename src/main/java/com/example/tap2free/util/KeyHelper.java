package com.example.tap2free.util;

import android.content.Context;

/**
 * Makes the key under which the server config is asked for: the server's address itself.
 */
public class KeyHelper {

    public static String getKey(Context context, String key) {
        return key;
    }
}
