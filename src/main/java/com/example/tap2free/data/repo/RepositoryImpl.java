/*
 * Serves app data from a Retrofit ApiService, the VpnDao database and two preference stores, and
 * moves the API base URL along a reserve list when requests fail. The network loaders share one
 * retry scheme: the first failure sets the global App.retried flag and retries, and a later one
 * calls changeBaseUrl. That call advances the stored last URL, rebuilds apiService and counts the
 * switch in reserveCounter until isReserveLeft reports the list used up. Server lists are cached
 * in the DAO, refreshed through saveRemoteServers and otherwise read locally.
 */
package com.example.tap2free.data.repo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.api.ApiService;
import com.example.tap2free.data.api.ConfigResponse;
import com.example.tap2free.data.local.VpnDao;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.FaqQuestion;
import com.example.tap2free.data.pojo.ReserveUrls;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.ClientFactory;
import com.example.tap2free.util.CryptoHelper;
import com.example.tap2free.util.KeyHelper;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import com.google.gson.Gson;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class RepositoryImpl implements Repository {

    private static final String TAG = "RepositoryImpl";
    private final Context context;
    private ApiService apiService;
    private final VpnDao vpnDao;
    private final Preferences preferences;
    private final SettingPreferences settingPreferences;
    /**
     * Passed to the Retrofit instance that changeBaseUrl builds.
     */
    private final OkHttpClient client;

    /**
     * Number of base-URL switches since construction or the last updateService; isReserveLeft
     * compares it with the reserve list size.
     */
    private int reserveCounter;

    public RepositoryImpl(Context context, ApiService apiService, VpnDao vpnDao,
                          Preferences preferences, OkHttpClient client) {
        this.context = context;
        this.apiService = apiService;
        this.vpnDao = vpnDao;
        this.preferences = preferences;
        this.client = client;
        settingPreferences = new SettingPreferences(context, new Gson());
        reserveCounter = 0;
    }

    @Override
    public Single<List<FaqQuestion>> loadFaq(String lang) {

        // On failure the English FAQ is requested instead. If App.retried was already set, the
        // base URL is switched first, or the original error is returned when no reserve remains.
        // The fallback request has no handler of its own, so its error reaches the subscriber.
        return apiService.faq("faq/" + lang.toLowerCase()).onErrorResumeNext(error -> {

            if (!App.retried) {
                App.retried = true;
            } else {
                if (isReserveLeft()) {
                    changeBaseUrl();
                } else {
                    return Single.error(error);
                }
            }

            return apiService.faq("faq/en");
        });
    }

    @Override
    public Single<String> loadServerConfig(String key) {
        // The key is transformed once and reused by every retry below.
        String encryptedKey = CryptoHelper.process(App.context, KeyHelper.getKey(App.context, key));
        // getLastUrl is read again in each retry, so after changeBaseUrl the request goes to the
        // new base URL. first takes only the first config and yields an empty string if the stream
        // completes without one.
        return apiService.loadConfig(getLastUrl() + "server", encryptedKey)
                .onErrorResumeNext(error -> {
                    if (!App.retried) {
                        App.retried = true;
                        return apiService.loadConfig(getLastUrl() + "server", encryptedKey);
                    } else {
                        if (isReserveLeft()) {
                            changeBaseUrl();
                        } else {
                            return Flowable.error(error);
                        }
                    }
                    return apiService.loadConfig(getLastUrl() + "server", encryptedKey);
                })
                .map(ConfigResponse::getConfig)
                .first("");
    }

    @Override
    public Flowable<List<Server>> loadServerList(boolean alternate) {

        // Decides whether the list is fetched from the server or read from the local database
        return Flowable.fromCallable(() -> {

            boolean load;
            long updateTime = preferences.loadLastLoadTime();
            long diff = new Date().getTime() - updateTime;
            // Protocol code is 1 for OpenVPN and 0 otherwise, and type 2 rows are included too;
            // blockingGet blocks the subscribing thread.
            List<Server> local = vpnDao.loadServersSingle(settingPreferences.isOpenVpnProtocol() ? 1 : 0, 2).blockingGet();

            // Remote loading is chosen when nothing is cached, when no remote request has been
            // made yet and ad settings ask for a list update at start, or when the last load is
            // over a day old. For example, a load 25 hours ago gives a diff of 90,000,000 ms,
            // above 86,400,000.
            if (local.isEmpty()) {
                load = true;
            } else if (alternate && !App.remoteRequested
                    && settingPreferences.adSettings().getListUpWhenStart() == 1){
                load = true;
            } else {
                load = diff > TimeUnit.DAYS.toMillis(1);
            }
            return load;

        }).flatMap(loadRemote -> {

            if (loadRemote) {

                return remoteServerList();

            } else {

                return localServerList();
            }
        });
    }

    @Override
    @SuppressLint("CheckResult")
    public void updatePing(List<Server> list) {
        // The method returns at once, and each server's signal and ping are written on an io
        // thread.
        Flowable.fromIterable(list).subscribeOn(Schedulers.io())
                .subscribe(this::updateServerStats);
    }

    @Override
    public Status loadSubscriptionStatus() {
        return preferences.loadSubscriptionStatus();
    }

    @Override
    public void saveSubscriptionStatus(Status status) {
        preferences.saveSubscriptionStatus(status);
    }

    @Override
    public Completable sendFeedback(String msg) {
        return apiService.feedback(msg);
    }

    @Override
    public Single<AdSettings> loadAdSettings() {
        // A fresh SettingPreferences instance is read here rather than the field.
        SettingPreferences settingPreferences = new SettingPreferences(context, new Gson());
        // 60 * 100 * 10 is 60,000 ms, so a cached copy under a minute old is returned without a
        // request.
        if (settingPreferences.adSettings() != null
                && System.currentTimeMillis() - settingPreferences.lastUpdate() < 60 * 100 * 10) {
            return Single.just(settingPreferences.adSettings());
        }
        // With App.useCachedAds set, any cached copy is used whatever its age.
        if (settingPreferences.adSettings() != null
                            && App.useCachedAds){
            return Single.just(settingPreferences.adSettings());
        }
        return apiService.settings().onErrorResumeNext(error -> {

            // The first failure reruns the whole method, so the cache checks are repeated before a
            // new request.
            if (!App.retried) {
                App.retried = true;
                return loadAdSettings();
            }

            if (isReserveLeft()) {
                changeBaseUrl();
            } else {
                return Single.error(error);
            }
            return apiService.settings();
        });
    }

    @Override
    public void saveAdSettings(AdSettings settings) {
        SettingPreferences preferences = new SettingPreferences(context, new Gson());
        preferences.put(settings);
    }

    @Override
    public void updateService(ApiService service) {
        this.apiService = service;
        // Resetting the counter gives the new service a full run of reserve switches.
        reserveCounter = 0;
    }


    // Switches to the next reserve URL and rebuilds the API service for it
    private void changeBaseUrl() {
        // The last URL must be advanced before the Retrofit builder reads it, and App.retried is
        // cleared so the new URL gets its own single retry.
        changeReserveUrl();
        reserveCounter++;
        App.retried = false;
        // Reuses the injected OkHttpClient, unlike changeUrl, which builds one with ClientFactory
        // and leaves reserveCounter unchanged.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getLastUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    @Override
    public void changeUrl(Context context) {
        App.retried = false;
        ClientFactory factory = new ClientFactory();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getLastUrl())
                .client(factory.createClient(context))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        apiService = retrofit.create(ApiService.class);
    }

    @Override
    public void changeReserveUrl() {

        ReserveUrls reserveUrls = getReserveUrls();

        // Picks the entry after the last occurrence of the current URL, wrapping to the first.
        // With [A, B, C], B gives C and C gives A, and an unlisted URL gives lastIndexOf -1, so A.
        // An empty list leaves the stored URL unchanged.
        int index = 0;
        if (reserveUrls.getUrls().size() > reserveUrls.getUrls().lastIndexOf(getLastUrl()) + 1){
            index = reserveUrls.getUrls().lastIndexOf(getLastUrl()) + 1;
        }

        if (!reserveUrls.getUrls().isEmpty())
            setLastUrl(reserveUrls.getUrls().get(index));
    }

    @Override
    public void fetchReserveUrls(String reserveUrlsJson) {
        preferences.saveReserveUrls(reserveUrlsJson);
    }

    @Override
    public void setLastUrl(String url) {
        preferences.setLastUrl(url);
    }

    @Override
    public String getLastUrl() {
        return preferences.getLastUrl();
    }

    private boolean isReserveLeft() {

        // With three URLs, counters 0 and 1 allow a switch and 2 does not, so at most size minus
        // one switches happen until updateService resets the counter. The size includes the fixed
        // URL appended by getReserveUrls.
        return reserveCounter + 1 < getReserveUrls().getUrls().size();
    }

    @Override
    public ReserveUrls getReserveUrls() {
        // The stored JSON is parsed on every call, so each call returns a new object and changes
        // to it are not saved.
        String reserveUrlsJson = preferences.getReserveUrls();
        ReserveUrls reserveUrls = new ReserveUrls();
        if (!reserveUrlsJson.isEmpty()){
            reserveUrls = new Gson().fromJson(reserveUrlsJson, ReserveUrls.class);
            // The fixed API URL is appended in memory when absent, so it takes part in the
            // rotation whenever the stored JSON parses to a list.
            if (reserveUrls != null && reserveUrls.getUrls() != null
                    && reserveUrls.getUrls().indexOf("https://api.service-host.example/api/") == -1){
                reserveUrls.getUrls().add("https://api.service-host.example/api/");
            }
        } else {
            // No stored JSON yields an empty list, which makes isReserveLeft false and
            // changeReserveUrl leave the URL as it is.
            reserveUrls.setUrls(new ArrayList<>());
        }
        return reserveUrls;
    }

    private Flowable<List<Server>> remoteServerList() {
        // Set before the request so the start-up refresh condition in loadServerList no longer
        // holds.
        App.remoteRequested = true;
        return apiService.loadServers(getLastUrl() + "servers")
                .toFlowable()
                .onErrorResumeNext(error -> {
                    Log.w(TAG, "remoteServerList: " + error.getMessage());
                    if (!App.retried) {
                        App.retried = true;
                    } else {
                        if (isReserveLeft())
                            changeBaseUrl();
                        else
                            return Flowable.error(error);
                    }

                    // Calls remoteServerList again, which builds a new request from the current
                    // apiService and last URL.
                    return remoteServerList();
                })
                .map(this::saveRemoteServers);
    }

    private Flowable<List<Server>> localServerList() {
        return vpnDao.loadServers(settingPreferences.isOpenVpnProtocol() ? 1 : 0, 2);
    }

    // Stores the fetched list, keeping servers of type 2 apart from the regular ones
    private List saveRemoteServers(List list) {
        Log.w(TAG, "remoteServerList: " + list.size());
        // Drops cached servers of the current protocol, then moves type 2 rows to the other
        // protocol's code and marks any stored row whose IP is in the fetched list as type 2.
        vpnDao.removeServersByType(settingPreferences.isOpenVpnProtocol() ? 1 : 0);
        List<Server> favorites = vpnDao.loadServersByType(2).blockingGet();
        for (Server server : favorites) {
            vpnDao.updateType(settingPreferences.isOpenVpnProtocol() ? 0 : 1, server.getIp());
        }
        for (Server server : (List<Server>) list) {
            vpnDao.updateType(2, server.getIp());
        }

        // Fetched servers whose IP now has a type 2 row are left out; the two branches do the
        // same, and removeIf needs API 24.
        List<Server> newServers = new ArrayList<>(list);
        List<Server> remoteFavorites = vpnDao.loadServersByType(2).blockingGet();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            for (Server server: remoteFavorites){
                newServers.removeIf(other -> other.getIp().equals(server.getIp()));
            }
        } else {
            Iterator<Server> iterator = newServers.iterator();
            while (iterator.hasNext()){
                Server other = iterator.next();
                boolean same = false;
                for (Server server: remoteFavorites){
                    if (other.getIp().equals(server.getIp())) {
                        same = true;
                        break;
                    }
                }
                if (same){
                    iterator.remove();
                }
            }
        }

        // The remaining servers get the current protocol code and are inserted. For example, with
        // OpenVPN on, stored A:1, B:2, C:0 and fetched [A, C, D]: A is deleted, B becomes 0, C
        // becomes 2, and A and D are inserted as 1. The result then holds A and D followed by C.
        for (Server server : newServers) {
            server.setType(settingPreferences.isOpenVpnProtocol() ? 1 : 0);
        }
        vpnDao.insert(newServers);
        // This time drives the one-day check in loadServerList.
        preferences.saveLastLoadTime(new Date().getTime());
        List<Server> servers = new ArrayList<>();
        // The result lists servers of the current protocol first, then type 2 servers.
        servers.addAll(vpnDao.loadServersByType(settingPreferences.isOpenVpnProtocol() ? 1 : 0).blockingGet());
        servers.addAll(vpnDao.loadServersByType(2).blockingGet());
        return servers;
    }

    private void updateServerStats(Server server){
        // Both writes match rows by IP, so rows sharing an IP receive the same values.
        vpnDao.update(server.getSignal(), server.getIp());
        vpnDao.updatePing(server.getPing(), server.getIp());
    }
}
