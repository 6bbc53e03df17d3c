/*
 * Declares the data operations the app relies on: loading FAQ entries, server configs and server
 * lists, updating server pings, keeping subscription status and ad settings, sending feedback, and
 * managing the API base URL with its list of reserve URLs. Network and database results come back
 * as RxJava Single, Flowable or Completable values.
 */
package com.example.tap2free.data.repo;

import android.content.Context;

import com.example.tap2free.data.api.ApiService;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.FaqQuestion;
import com.example.tap2free.data.pojo.ReserveUrls;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public interface Repository {

    Single<List<FaqQuestion>> loadFaq(String lang);
    Single<String> loadServerConfig(String key);
    Flowable<List<Server>> loadServerList(boolean alternate);
    /**
     * Defaults alternate to true, which lets loadServerList apply its start-up refresh.
     */
    default Flowable<List<Server>> loadServerList() { return loadServerList(true); }
    void updatePing(List<Server> list);
    Status loadSubscriptionStatus();
    void saveSubscriptionStatus(Status status);
    Completable sendFeedback(String msg);
    Single<AdSettings> loadAdSettings();
    void saveAdSettings(AdSettings settings);
    void updateService(ApiService service);
    void changeUrl(Context context);
    void changeReserveUrl();

    ReserveUrls getReserveUrls();

    /**
     * Takes the reserve list as a JSON string.
     */
    void fetchReserveUrls(String reserveUrlsJson);

    void setLastUrl(String url);

    String getLastUrl();

}
