/*
 * Builds the Repository by hand from the AppModule and NetworkModule provider methods and runs it
 * against a local BackendServer. setUp stores that backend's URL as the last URL and clears two
 * static App flags, so each test starts from the same state. The backend's hit counters then show
 * whether a second load was served from the cache. Blocking RxJava calls turn each load into a
 * plain value to assert on.
 */
package com.example.tap2free.injection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.repo.Repository;

import java.util.List;

import backend.BackendServer;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The data layer as the DI modules build it, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    private BackendServer backend;
    private Context context;

    @Before
    public void setUp() throws Exception {
        backend = new BackendServer(0).start();
        context = RuntimeEnvironment.getApplication();
        // These are static fields, so they are cleared here. failingUrlMovesToNextReserveUrl
        // checks retried afterwards.
        App.retried = false;
        App.remoteRequested = false;
        // Stores the backend's URL as the last one used; failingUrlMovesToNextReserveUrl
        // overwrites it with an unreachable URL.
        new Preferences(context).setLastUrl(backend.url());
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Calls each provider in dependency order: context, then preferences, HTTP client, Retrofit
     * and API service, then database and DAO.
     */
    private Repository repository() {
        AppModule app = new AppModule();
        NetworkModule network = new NetworkModule();
        Context appContext = app.provideContext(RuntimeEnvironment.getApplication());
        Preferences preferences = app.provideServersPreference(appContext);
        return app.provideRepository(appContext,
                network.provideApiService(network.provideRetrofit(network.provideClient(appContext),
                        network.provideBaseUrl(), app.provideGson())),
                app.provideVpnDao(app.provideDataBase(appContext)), preferences,
                network.provideClient(appContext));
    }

    @Test
    public void serverListLoadsAndIsCachedInRoom() {
        Repository repository = repository();
        // subscribeOn(io) runs the load off the test thread, and blockingFirst waits for the first
        // list emitted.
        List<Server> first = repository.loadServerList().subscribeOn(Schedulers.io()).blockingFirst();
        List<Server> second = repository.loadServerList().subscribeOn(Schedulers.io()).blockingFirst();
        assertEquals(6, first.size());
        assertEquals(6, second.size());
        // Both loads return six servers, but the backend saw only one request, so the second load
        // came from the stored copy.
        assertEquals(1, backend.hits("servers"));
    }

    @Test
    public void configIsFetchedForServerIp() {
        String config = repository().loadServerConfig("127.0.0.4").subscribeOn(Schedulers.io()).blockingGet();
        assertTrue(config, config.contains("remote 127.0.0.4 1194"));
    }

    @Test
    public void adSettingsLoadAndAreCached() {
        Repository repository = repository();
        AdSettings settings = repository.loadAdSettings().blockingGet();
        assertEquals("127.0.0.2", settings.getStartFreeServer());
        // Saving and then loading again must not reach the backend, so the hit count stays at 1.
        repository.saveAdSettings(settings);
        assertEquals("127.0.0.2", repository.loadAdSettings().blockingGet().getStartFreeServer());
        assertEquals(1, backend.hits("main-settings"));
    }

    @Test
    public void feedbackIsSent() {
        repository().sendFeedback("hello there").blockingAwait();
        // blockingAwait waits for the send to finish before the backend's first recorded feedback
        // is read.
        assertEquals("hello there", backend.feedback().get(0));
    }

    @Test
    public void failingUrlMovesToNextReserveUrl() {
        // A local URL on port 1, which no request in this test can reach.
        String dead = "http://127.0.0.1:1/api/";
        new Preferences(context).setLastUrl(dead);
        Repository repository = repository();
        // The reserve list holds the dead URL first, then the backend. Loading ad settings must
        // get past the first, take adsP 60 from the second, record the backend as the last URL and
        // leave App.retried false.
        repository.fetchReserveUrls("{\"urls\":[\"" + dead + "\",\"" + backend.url() + "\"]}");
        assertEquals(60, repository.loadAdSettings().blockingGet().getAdsP());
        assertEquals(backend.url(), repository.getLastUrl());
        assertFalse(App.retried);
    }

    @Test
    public void faqFallsBackToEnglish() {
        // Asking for DE still returns two entries, which the test name attributes to the English
        // FAQ.
        assertEquals(2, repository().loadFaq("DE").blockingGet().size());
    }
}
