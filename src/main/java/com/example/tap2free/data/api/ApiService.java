package com.example.tap2free.data.api;

import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.FaqQuestion;
import com.example.tap2free.data.pojo.Server;

import i.a.d_2;
import i.a.p_2;

import java.util.List;

import p.b;
import p.s.f_2;
import p.s.t;
import p.s.x;

/**
 * c_settings and settings request the same "main-settings" path and differ only in the type they
 * return.
 */
public interface ApiService {
    /**
     * Both hosts end in "/api/", so relative paths such as "main-settings" point to the same
     * endpoint on either host.
     */
    String BASE_URL = "https://api.main.example/api/";
    String RESERVE_URL = "https://api.backup.example/api/";

    /**
     * vpn servers
     */
    @f_2
    p_2<List<Server>> loadServers(@x String url);

    /**
     * Download vpn config file to connect openvpn
     */
    @f_2
    d_2<ConfigResponse> loadConfig(@x String url, @t("ip") String ip);

    /**
     * Frequently asked questions about application
     */
    @f_2
    p_2<List<FaqQuestion>> faq(@x String url);

    /**
     * Loading application ads setting
     */
    @f_2("main-settings")
    b<AdSettings> c_settings();

    /**
     * Loading application settings
     */
    @f_2("main-settings")
    p_2<AdSettings> settings();

    /**
     * Sending feedback to the administration
     */
    @f_2("main-feedback")
    i.a.b feedback(@t("message") String message);
}
