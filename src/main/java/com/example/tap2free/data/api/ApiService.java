package com.example.tap2free.data.api;

import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.FaqQuestion;
import com.example.tap2free.data.pojo.Server;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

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
    @GET
    Single<List<Server>> loadServers(@Url String url);

    /**
     * Download vpn config file to connect openvpn
     */
    @GET
    Flowable<ConfigResponse> loadConfig(@Url String url, @Query("ip") String ip);

    /**
     * Frequently asked questions about application
     */
    @GET
    Single<List<FaqQuestion>> faq(@Url String url);

    /**
     * Loading application ads setting
     */
    @GET("main-settings")
    Call<AdSettings> c_settings();

    /**
     * Loading application settings
     */
    @GET("main-settings")
    Single<AdSettings> settings();

    /**
     * Sending feedback to the administration
     */
    @GET("main-feedback")
    Completable feedback(@Query("message") String message);
}
