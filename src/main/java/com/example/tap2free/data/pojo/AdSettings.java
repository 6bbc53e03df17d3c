/*
 * Holds settings that Gson fills from JSON. Each annotated field takes the value of the key named
 * in its SerializedName, and each getter and setter reads or replaces one field with no checks.
 * Gson matches startTime by its field name, and setStartTime can also set it. Several Java names
 * differ from their keys: showBannerDays reads day_try_pro and showBannerAlways reads
 * try_pro_always_on_startup. Keys mix hyphens and underscores, so they must be matched exactly.
 */
package com.example.tap2free.data.pojo;

import com.google.gson.annotations.SerializedName;

public class AdSettings {

    /**
     * startTime is the only field with no SerializedName annotation.
     */
    private long startTime;

    @SerializedName(value = "key")
    private String key;

    /**
     * This key uses a hyphen, while local_ip_pro, ss_local_ip and ss_local_ip_pro use underscores;
     * writing it as local_ip would stop this value from loading.
     */
    @SerializedName("local-ip")
    private String localIp;

    @SerializedName("local_ip_pro")
    private String localProIp;

    @SerializedName("ss_local_ip")
    private String ssLocalIp;

    @SerializedName("ss_local_ip_pro")
    private String ssLocalProIp;

    @SerializedName(value = "method")
    private String method;

    @SerializedName(value = "fip")
    private String fip;

    /**
     * The four start-server fields split into free and pro, each with an ss_ variant; all are kept
     * as raw strings.
     */
    @SerializedName(value = "start_server_free")
    private String startFreeServer;

    @SerializedName(value = "start_server_pro")
    private String startProServer;

    @SerializedName(value = "ss_start_server_free")
    private String ssStartFreeServer;

    @SerializedName(value = "ss_start_server_pro")
    private String ssStartProServer;

    /**
     * Gson leaves a field whose key is absent at its Java default, so a missing int key reads as 0
     * and a missing string key as null.
     */
    @SerializedName("connect_ads")
    private int connectAds;

    @SerializedName("connect_ads_day")
    private int connectAdsDay;

    @SerializedName("ads_p")
    private int adsP;

    /**
     * The getter and setter follow the field name, not the key day_try_pro.
     */
    @SerializedName("day_try_pro")
    private int showBannerDays;

    /**
     * Held as an int, not a boolean, so callers get the raw number from the JSON.
     */
    @SerializedName("try_pro_always_on_startup")
    private int showBannerAlways;

    /**
     * A double, so a fractional value such as 2.5 is kept as 2.5, and a missing key gives 0.0.
     */
    @SerializedName("min_version")
    private double minVersion;

    @SerializedName("list_up_when_start")
    private int listUpWhenStart;

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public double getMinVersion() {
        return minVersion;
    }

    public void setMinVersion(double minVersion) {
        this.minVersion = minVersion;
    }

    public int getShowBannerDays() {
        return showBannerDays;
    }

    public void setShowBannerDays(int showBannerDays) {
        this.showBannerDays = showBannerDays;
    }

    public int getConnectAds() {
        return connectAds;
    }

    public void setConnectAds(int ca) {
        this.connectAds = ca;
    }

    public int getConnectAdsDay() {
        return connectAdsDay;
    }

    public void setConnectAdsDay(int caDay) {
        this.connectAdsDay = caDay;
    }

    public String getFip() {
        return fip;
    }

    public void setFip(String fip) {
        this.fip = fip;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getLocalIp() {
        return localIp;
    }

    public void setLocalIp(String ip) {
        this.localIp = ip;
    }

    public String getSsLocalIp() {
        return ssLocalIp;
    }

    public void setSsLocalIp(String ssLocalIp) {
        this.ssLocalIp = ssLocalIp;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getLocalProIp() {
        return localProIp;
    }

    public void setLocalProIp(String ip) {
        this.localProIp = ip;
    }

    public String getSsLocalProIp() {
        return ssLocalProIp;
    }

    public void setSsLocalProIp(String ssLocalProIp) {
        this.ssLocalProIp = ssLocalProIp;
    }

    public int getAdsP() {
        return adsP;
    }

    public void setAdsP(int adsP) {
        this.adsP = adsP;
    }

    public String getStartFreeServer() {
        return startFreeServer;
    }

    public void setStartFreeServer(String startFreeServer) {
        this.startFreeServer = startFreeServer;
    }

    public String getStartProServer() {
        return startProServer;
    }

    public void setStartProServer(String startProServer) {
        this.startProServer = startProServer;
    }

    public int getShowBannerAlways() {
        return showBannerAlways;
    }

    public void setShowBannerAlways(int showBannerAlways) {
        this.showBannerAlways = showBannerAlways;
    }

    public String getSsStartFreeServer() {
        return ssStartFreeServer;
    }

    public void setSsStartFreeServer(String ssStartFreeServer) {
        this.ssStartFreeServer = ssStartFreeServer;
    }

    public String getSsStartProServer() {
        return ssStartProServer;
    }

    public void setSsStartProServer(String ssStartProServer) {
        this.ssStartProServer = ssStartProServer;
    }

    public int getListUpWhenStart() {
        return listUpWhenStart;
    }

    public void setListUpWhenStart(int listUpWhenStart) {
        this.listUpWhenStart = listUpWhenStart;
    }
}
