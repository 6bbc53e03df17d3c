/*
 * Static helpers that read and write typed values in one private SharedPreferences file, looked up
 * from the given Context on every call. Each save commits synchronously on the calling thread. A
 * key must be read with the same type it was saved with, or SharedPreferences throws
 * ClassCastException.
 */
package com.example.tap2free.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefs {

    public static final String KEY_ACTIVE_SERVER_CONFIG = "keyActiveServerConfig";

    /**
     * Every method uses this file name, so changing it hides all values already saved.
     */
    private static final String PREFERENCES = "VPNPreferences";

    /**
     * get int preferences
     *
     * @param key the preferences key
     * @return the value
     */
    public static int loadIntPrefs(String key, int defaultValue, Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // A missing key returns defaultValue; the same holds for the other load methods.
        return settings.getInt(key, defaultValue);
    }

    public static Boolean loadBooleanPrefs(String key, boolean defaultValue, Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        return settings.getBoolean(key, defaultValue);
    }

    public static Long loadLongPrefs(String key, Long defaultValue, Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // defaultValue is unboxed for getLong, so a null default throws NullPointerException.
        return settings.getLong(key, defaultValue);
    }

    public static String loadStringPrefs(String key, String defaultValue, Context context) {
        SharedPreferences settings = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Returns whatever defaultValue is, including null, when the key is absent.
        return settings.getString(key, defaultValue);
    }

    public static void saveBoolPrefs(String key, Boolean value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, value);
        // commit() writes before returning; its boolean success result is not checked.
        editor.commit();
    }

    /**
     * Save preferences to shared preferences
     *
     * @param key the preferences key
     * @param value the value
     */
    public static void saveIntPrefs(String key, int value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public static void saveLongPrefs(String key, Long value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        // A null value is unboxed by putLong and throws NullPointerException; saveBoolPrefs
        // behaves the same with putBoolean.
        editor.putLong(key, value);
        editor.commit();
    }

    public static void saveStringPrefs(String key, String value, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.commit();
    }
}
