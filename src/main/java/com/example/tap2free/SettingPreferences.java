/*
 * Persists app settings in a private SharedPreferences file, keeping flags, counters and
 * timestamps as primitives and AdSettings, FilteredApps and Server objects as Gson JSON strings.
 * The object getters return null when nothing is stored, except filteredApps, which always returns
 * an object with a non-null app set and adds this app's package while the package-off flag is on.
 * put(AdSettings) stamps the first-start time into the settings and records the update time, and
 * firstLaunch2 records the current time on its first read. Writes use apply, so they persist
 * asynchronously but are seen by later reads in the same process.
 */
package com.example.tap2free;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.FilteredApps;
import com.example.tap2free.data.pojo.Server;

import app.vpn.ServerInfo;
import com.google.gson.Gson;

import java.util.Date;
import java.util.HashSet;

public class SettingPreferences {

    /**
     * Renaming this file name or any key string below orphans the values already stored under the
     * old name.
     */
    private static final String PREFERENCE_SETTING = "preference_setting";
    private static final String KEY_LAST_RATE_US_COUNTER = "key_last_rate_us_counter";
    private static final String KEY_AD_SETTING = "key_ad_setting";
    private static final String KEY_FIRST_LAUNCH_2 = "key_first_launch_2";
    private static final String KEY_GET_ADS_TIME = "key_ads_time";
    /**
     * Separate from KEY_SERVER: putConnectServer and connectServer use one entry, while
     * put(Server) and server use another.
     */
    private static final String KEY_CONNECT_SERVER = "key_connect_server";
    private static final String KEY_FIND_MIN_CLIENTS_SERVER = "key_find_min_clients_server";
    private static final String KEY_PING_SERVER = "key_ping_server";
    /**
     * The stored key string is key_ping_time, which does not match the constant name; reads and
     * writes both go through this constant.
     */
    private static final String KEY_PING_UPGRADE_TIME = "key_ping_time";
    private static final String KEY_START_VPN = "key_start_vpn";
    private static final String KEY_SHOW_RATE_US_SCREEN = "key_show_rate_us_screen";
    private static final String KEY_LAST_RATE_US_SHOW = "key_last_rate_us_show";
    private static final String KEY_BANNER = "key_banner";
    private static final String KEY_VPN_FILTER = "key_vpn_filter";
    private static final String KEY_LAST_UPDATE = "key_last_update";
    private static final String KEY_THIS_PACKAGE = "key_this_package";
    private static final String KEY_PACKAGE_OFF = "key_package_off";
    private static final String KEY_FIRST_START = "key_first_start";
    private static final String KEY_TRY_COUNT = "key_try_count";
    private static final String KEY_SERVER = "key_server";
    private static final String KEY_DISCONNECT_NOTIFY = "key_disconnect_notify";
    private static final String KEY_PROTOCOL = "key_protocol";
    private static final String KEY_SORT_BY_PING = "key_sort_by_ping";
    private static final String KEY_SELECTED_COUNTRY = "key_selected_country";
    private static final String KEY_LAST_COUNTRY = "key_last_country";
    public final SharedPreferences preferences;
    /**
     * Serializes and parses the stored objects, so it must read the same JSON shape that was
     * written.
     */
    private final Gson gson;

    public SettingPreferences(Context context, Gson gson) {
        this.preferences = context.getSharedPreferences(PREFERENCE_SETTING, Context.MODE_PRIVATE);
        this.gson = gson;
    }

    public AdSettings adSettings() {
        String json = preferences.getString(KEY_AD_SETTING, "");
        // An empty string means never saved, so null is returned and callers must handle it.
        return json.isEmpty() ? null : gson.fromJson(json, AdSettings.class);
    }

    public long adsTime() {
        return preferences.getLong(KEY_GET_ADS_TIME, 0);
    }

    public Server connectServer() {
        String json = preferences.getString(KEY_CONNECT_SERVER, "");
        return json.isEmpty() ? null : gson.fromJson(json, Server.class);
    }

    public boolean disconnectNotify() {
        return preferences.getBoolean(KEY_DISCONNECT_NOTIFY, true);
    }

    public FilteredApps filteredApps() {
        FilteredApps filteredApps;
        String json = preferences.getString(KEY_VPN_FILTER, "");
        // Nothing stored yields a fresh FilteredApps; its app set may still be null, as may that
        // of a parsed object whose JSON lacked it, hence the check below.
        if (json.isEmpty()) {
            filteredApps = new FilteredApps();
        } else {
            filteredApps = gson.fromJson(json, FilteredApps.class);
        }

        if (filteredApps.getApps() == null) {
            filteredApps.setApps(new HashSet<>());
        }

        // The package is added only to this freshly built object and not written back; with the
        // flag at its default of true and putThisPackage never called, the empty string is what
        // gets added.
        if (isThisPackageOff()) {
            filteredApps.getApps().add(thisPackage());
        }

        return filteredApps;
    }

    public boolean findMinClientsServer() {
        return preferences.getBoolean(KEY_FIND_MIN_CLIENTS_SERVER, true);
    }

    public long firstLaunch2() {
        long time = preferences.getLong(KEY_FIRST_LAUNCH_2, 0);
        // Zero means unset, so the first call stores the current time and later calls return it
        // unchanged.
        if (time == 0) {
            time = System.currentTimeMillis();
            saveFirstLaunch2(time);
        }
        return time;
    }

    public long firstStart() {
        return preferences.getLong(KEY_FIRST_START, 0);
    }

    public int getTryCount() {
        return preferences.getInt(KEY_TRY_COUNT, 0);
    }

    /**
     * Protocol 0 is OpenVPN (the default) and 1 is Shadowsocks.
     */
    public boolean isOpenVpnProtocol() {
        // Any stored value other than 0 counts as not OpenVPN.
        return preferences.getInt(KEY_PROTOCOL, 0) == 0;
    }

    public void setProtocol(int protocol) {
        preferences.edit().putInt(KEY_PROTOCOL, protocol).apply();
    }

    public boolean isSortByPing() {
        return preferences.getBoolean(KEY_SORT_BY_PING, false);
    }

    public void putSortByPing(boolean sortByPing) {
        preferences.edit().putBoolean(KEY_SORT_BY_PING, sortByPing).apply();
    }

    /** The country picked on the country screens. */
    public void setSelectedCountry(ServerInfo country) {
        // Only the name string is stored, not the whole object.
        preferences.edit().putString(KEY_SELECTED_COUNTRY, country.name()).apply();
    }

    public void setLastCountry(ServerInfo country) {
        preferences.edit().putString(KEY_LAST_COUNTRY, country.name()).apply();
    }

    public boolean isThisPackageOff() {
        // Defaults to true, so filteredApps adds this package until putThisPackageOff(false) is
        // called.
        return preferences.getBoolean(KEY_PACKAGE_OFF, true);
    }

    public long lastBannerShow() {
        return preferences.getLong(KEY_BANNER, 0);
    }

    public long lastRateUsCounter() {
        return preferences.getLong(KEY_LAST_RATE_US_COUNTER, 0);
    }

    public long lastRateUsShow() {
        return preferences.getLong(KEY_LAST_RATE_US_SHOW, 0);
    }

    public long lastUpdate() {
        return preferences.getLong(KEY_LAST_UPDATE, 0L);
    }

    public boolean pingServer() {
        return preferences.getBoolean(KEY_PING_SERVER, false);
    }

    public long pingTime() {
        return preferences.getLong(KEY_PING_UPGRADE_TIME, 0L);
    }

    public void put(AdSettings adSettings) {
        // firstStart stays 0 until the first put of ad settings records the current date; later
        // puts keep that first time.
        if (firstStart() == 0) {
            saveFirstStart();
        }
        // Overwrites whatever start time the caller set with the stored first-start time, changing
        // the object passed in.
        adSettings.setStartTime(firstStart());
        String json = gson.toJson(adSettings);
        preferences.edit().putString(KEY_AD_SETTING, json).apply();
        // Each save also records the last update time, which lastUpdate reads back.
        saveLastUpdate(System.currentTimeMillis());
    }

    public void put(FilteredApps filteredApps) {
        String json = gson.toJson(filteredApps);
        preferences.edit().putString(KEY_VPN_FILTER, json).apply();
    }

    public void put(Server server) {
        String json = gson.toJson(server);
        preferences.edit().putString(KEY_SERVER, json).apply();
    }

    /**
     * This boolean overload writes the start-VPN flag that startVpn reads, not a general-purpose
     * value.
     */
    public void put(boolean startVpn) {
        preferences.edit().putBoolean(KEY_START_VPN, startVpn).apply();
    }

    public void putAdsTime(long time) {
        preferences.edit().putLong(KEY_GET_ADS_TIME, time).apply();
    }

    public void putConnectServer(Server connectServer) {
        String json = gson.toJson(connectServer);
        preferences.edit().putString(KEY_CONNECT_SERVER, json).apply();
    }

    public void putDisconnectNotify(boolean disconnectNotify) {
        preferences.edit().putBoolean(KEY_DISCONNECT_NOTIFY, disconnectNotify).apply();
    }

    public void putFindMinClientsServer(boolean find) {
        preferences.edit().putBoolean(KEY_FIND_MIN_CLIENTS_SERVER, find).apply();
    }

    public void putLastBannerShow(long time) {
        preferences.edit().putLong(KEY_BANNER, time).apply();
    }

    public void putLastRateUsCounter() {
        // Read, add one, write back: e.g. a stored 4 becomes 5, and with nothing stored the first
        // call writes 1.
        long value = lastRateUsCounter();
        preferences.edit().putLong(KEY_LAST_RATE_US_COUNTER, ++value).apply();
    }

    public void putLastRateUsShow(long time) {
        preferences.edit().putLong(KEY_LAST_RATE_US_SHOW, time).apply();
    }

    public void putPingServer(boolean ping) {
        preferences.edit().putBoolean(KEY_PING_SERVER, ping).apply();
    }

    public void putPingTime(long time) {
        preferences.edit().putLong(KEY_PING_UPGRADE_TIME, time).apply();
    }

    public void putShowRateUsScreen(boolean showRateUsScreen) {
        preferences.edit().putBoolean(KEY_SHOW_RATE_US_SCREEN, showRateUsScreen).apply();
    }

    public void putThisPackage(String thisPackage) {
        preferences.edit().putString(KEY_THIS_PACKAGE, thisPackage).apply();
    }

    public void putThisPackageOff(boolean thisPackageOff) {
        preferences.edit().putBoolean(KEY_PACKAGE_OFF, thisPackageOff).apply();
    }

    public void putTryCount(int count) {
        preferences.edit().putInt(KEY_TRY_COUNT, count).apply();
    }

    public void saveFirstLaunch2(long time) {
        preferences.edit().putLong(KEY_FIRST_LAUNCH_2, time).apply();
    }

    public void saveFirstStart() {
        Date date = new Date();
        // Stores epoch milliseconds, the same scale as the System.currentTimeMillis values used by
        // the other time keys.
        preferences.edit().putLong(KEY_FIRST_START, date.getTime()).apply();
    }

    public void saveLastUpdate(long currentTimeMillis) {
        preferences.edit().putLong(KEY_LAST_UPDATE, currentTimeMillis).apply();
    }

    public Server server() {
        // Reads the entry written by put(Server), not the one written by putConnectServer.
        String json = preferences.getString(KEY_SERVER, "");
        return json.isEmpty() ? null : gson.fromJson(json, Server.class);
    }

    public boolean showRateUsScreen() {
        // Defaults to true until putShowRateUsScreen stores false.
        return preferences.getBoolean(KEY_SHOW_RATE_US_SCREEN, true);
    }

    public boolean startVpn() {
        return preferences.getBoolean(KEY_START_VPN, false);
    }

    public String thisPackage() {
        // Empty until putThisPackage runs.
        return preferences.getString(KEY_THIS_PACKAGE, "");
    }
}
