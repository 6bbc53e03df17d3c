/*
 * Wraps a private SharedPreferences file holding the API base URL, reserve URLs, settings and load
 * timestamps, the first-launch time and the subscription status. Getters fall back to defaults
 * when a key is absent, and firstLaunch writes the current time on its first call so later calls
 * return that same value. Most writes use apply, which persists asynchronously;
 * saveLastSettingsUpdate uses commit, which writes synchronously before returning.
 */
package com.example.tap2free;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tap2free.data.pojo.Status;

public class Preferences {

    private static final String SERVERS_PREFERENCE = "servers_preference";
    private static final String KEY_FIRST_LAUNCH = "key_first_launch";
    private static final String KEY_LAST_URL = "key_last_url";
    private static final String KEY_RESERVE_URLS = "key_reserve_urls";
    private static final String KEY_LAST_SETTINGS = "key_last_settings";
    private static final String KEY_LAST_LOAD_TIME = "key_last_load_time";
    private static final String KEY_SUBSCRIPTION_STATUS = "key_subscription_status";

    public final SharedPreferences preferences;

    public Preferences(Context context) {
        this.preferences = context.getSharedPreferences(SERVERS_PREFERENCE, Context.MODE_PRIVATE);
    }

    private void saveFirstLaunch(long time) {
        preferences.edit().putLong(KEY_FIRST_LAUNCH, time).apply();
    }

    /**
     * A stored 0 is treated as unset, so the first call records now; e.g. a first call at time
     * 1000 stores and returns 1000, and later calls return 1000 too.
     */
    public long firstLaunch() {
        long time = preferences.getLong(KEY_FIRST_LAUNCH, 0);
        if (time == 0) {
            time = System.currentTimeMillis();
            saveFirstLaunch(time);
        }
        return time;
    }

    public String getLastUrl() {
        return preferences.getString(KEY_LAST_URL, "https://api.vpnservice.example/api/");
    }

    public String getReserveUrls() {
        // Empty string when nothing was saved; the format is whatever string saveReserveUrls was
        // given.
        return preferences.getString(KEY_RESERVE_URLS, "");
    }

    public long lastSettingsUpdate() {
        return preferences.getLong(KEY_LAST_SETTINGS, 0);
    }

    public long loadLastLoadTime() {
        return preferences.getLong(KEY_LAST_LOAD_TIME, 0L);
    }

    public Status loadSubscriptionStatus() {
        String name = preferences.getString(KEY_SUBSCRIPTION_STATUS, "");
        // A missing status maps to FREE; any other stored name goes through Status.fromString, so
        // what happens with an unknown name depends on that method.
        if (name.isEmpty()) {
            return Status.FREE;
        }
        return Status.fromString(name);
    }

    public void saveLastLoadTime(long time) {
        preferences.edit().putLong(KEY_LAST_LOAD_TIME, time).apply();
    }

    public void saveLastSettingsUpdate(long time) {
        // commit blocks until the value is on disk, unlike the apply calls elsewhere in this
        // class.
        preferences.edit().putLong(KEY_LAST_SETTINGS, time).commit();
    }

    public void saveReserveUrls(String urls) {
        preferences.edit().putString(KEY_RESERVE_URLS, urls).apply();
    }

    public void saveSubscriptionStatus(Status status) {
        String name = status.toString();
        preferences.edit().putString(KEY_SUBSCRIPTION_STATUS, name).apply();
    }

    public void setLastUrl(String url) {
        preferences.edit().putString(KEY_LAST_URL, url).apply();
    }
}
