/*
 * Presenter for the dashboard screen: it loads server lists, pings them, picks or restores a
 * server, fetches a server's config to connect, and reacts once a connection is reported. It keeps
 * its selection and list state in its own fields and also reads and writes static flags on App
 * (searching, searchMode, selectedServer, serverSelected, pendingServer, reconnectPending,
 * fastPending, autoConnectEnabled, skipListUpdate), so other screens see the same selection. Each
 * asynchronous step builds a chain from a repository or pinger source, wraps it in g5.b_2 stages
 * with the scheduler n5.f_2.b and V4.b_2.a(), subscribes a g5.c_2 observer built from numbered
 * DashboardConsumer, DashboardFunction, DashboardTask or callback objects, and adds that observer
 * to the inherited disposables. A view should be attached first, because several methods cast and
 * call the view without checking hasView().
 */
package app.dashboard.listeners;

import T4.A_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.navigation.NavigationActivity;
import com.example.tap2free.feature.navigation.SupportUsDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import base.BasePresenter;

import app.country.DashboardCallback;
import app.callbacks.TaskCallback;
import app.dashboard.listeners.DashboardConsumer;
import app.dashboard.listeners.PresenterTask;
import app.dashboard.listeners.DashboardFunction;
import app.dashboard.listeners.DashboardAction;
import app.dashboard.listeners.DashboardTask;
import app.dashboard.listeners.ReviewResultListener;

import mvp.MvpView;
import repository.ServerRepository;
import prefs.PreferenceStore;
import prefs.LoadTimeStore;
import core.ServerPinger;
import core.ServerInfo;
import core.VpnState;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Presenter bound to a DashboardFragment; every view call casts the generic view field to that
 * fragment type.
 */
public final class DashboardPresenterImpl extends BasePresenter<MvpView> {
    public final ServerRepository connectionRepository;
    public final ServerPinger pinger;
    public final PreferenceStore preferences;
    public final LoadTimeStore loadTimeStore;
    public final Context context;

    /**
     * Full server list that refreshSelectedServer, selectServerByName and sortAndPingServers
     * choose from; starts empty rather than null, so those calls can iterate it before any load.
     */
    public List<Server> servers = new ArrayList<>();
    /**
     * Currently chosen server; set by selection, pinging, restore and auto-connect paths, and read
     * by connect and toggle calls, which return early while it is null.
     */
    public Server selectedServer;

    /**
     * Entries moved out of the visible list; restoreServers appends them back to visibleServers
     * and then empties this list.
     */
    public final ArrayList<Server> hiddenServers = new ArrayList<>();

    public final ArrayList<Server> visibleServers = new ArrayList<>();
    public AdSettings adSettings;
    /**
     * Set to true in updateConnectionState only when no saved server could be restored and the VPN
     * is not on, paused or busy; cleared whenever a saved server is shown.
     */
    public boolean autoConnect;
    public Status userStatus;
    public ServerInfo selectedCountry;
    public String searchQuery;
    public boolean busy;
    public boolean paused;
    /**
     * Must be true, together with App.reconnectPending and App.fastPending, for
     * selectFastestServer to push a reconnect to the view; cleared there once used.
     */
    public boolean pendingReconnect;
    /**
     * Tag passed to the two-argument attachView; kept so later steps can tell where the screen was
     * opened from.
     */
    public String sourceTag;

    public DashboardPresenterImpl(ServerRepository connectionRepository, ServerPinger pinger,
                                  PreferenceStore preferences, LoadTimeStore loadTimeStore, Context context) {
        this.connectionRepository = connectionRepository;
        this.pinger = pinger;
        this.preferences = preferences;
        this.loadTimeStore = loadTimeStore;
        this.context = context;
    }

    /**
     * Pings only servers whose ping is exactly 0.0f, treating 0 as "not yet measured"; for pings
     * [0, 45, 0] two servers are sent to the pinger. With no such server no chain is built.
     */
    public final void pingNewServers(List<Server> list) {
        List<Server> newServers = new ArrayList<>();
        for (Server server : list) {
            if (server.getPing() == 0.0f) {
                newServers.add(server);
            }
        }
        if (newServers.isEmpty()) return;

        W4.b_2 disposables = (W4.b_2) this.disposables;
        d5.l_2 pingSource = pinger.ping(newServers);
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(pingSource, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        g5.b_2 observed = new g5.b_2(subscribed, mainThread, 2);
        g5.b_2 withSubscribe = new g5.b_2(observed, new DashboardConsumer(this, 12), 1);
        U4.j source = new g5.b_2(withSubscribe, new DashboardFunction(this, 4), 0);

        g5.c_2 observer = new g5.c_2(2,
                new DashboardConsumer(this, 13),
                new DashboardCallback(17)
        );
        // Subscribing starts the ping; the observer is added to disposables so it is held with the
        // presenter's other subscriptions.
        source.c(observer);
        disposables.a(observer);

    }

    public final void onCountrySelected(ServerInfo serverInfo) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        // A null selection returns before the saved country or selectedCountry change, so the
        // previous country stays active.
        if (serverInfo == null) {
            R6.a_2.a.Y("DashboardPresenterImpl");
            A_2.D();
            return;
        }
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(serverInfo.label);
        // Choosing the same country again (by equals) returns without refetching its servers.
        if(selectedCountry != null && selectedCountry.equals(serverInfo)) {
            return;
        }

        // The choice is saved and stored in selectedCountry before the fetch starts, so later
        // connect calls in country mode already use it even if the fetch fails.
        preferences.saveCountry(serverInfo);
        selectedCountry = serverInfo;

        W4.b_2 disposables = (W4.b_2) this.disposables;
        g5.d_2 countrySource = connectionRepository.fetchCountryServers(serverInfo);
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(countrySource, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        g5.b_2 observed = new g5.b_2(subscribed, mainThread, 2);
        g5.b_2 withSubscribe = new g5.b_2(observed, new DashboardConsumer(this, 0), 1);
        g5.b_2 withNext = new g5.b_2(withSubscribe, new DashboardFunction(this, 2), 0);
        // DashboardTask objects carry serverInfo so the mapping step and both observer callbacks
        // (kinds 1 and 2) know which country the result belongs to.
        g5.d_2 mapped = new g5.d_2(withNext, new DashboardTask(this, serverInfo, 0), 0);
        V4.e_2 mainThread2 = V4.b_2.a();
        U4.j source = new g5.b_2(mapped, mainThread2, 2);

        g5.c_2 observer = new g5.c_2(2,
                new DashboardTask(this, serverInfo, 1),
                new DashboardTask(this, serverInfo, 2)
        );
        source.c(observer);
        disposables.a(observer);
    }

    @Override
    public final void attachView(MvpView mvpView) {
        super.attachView((DashboardFragment) mvpView);
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        // new Handler() binds to the calling thread's Looper; PresenterTask kind 0 runs 300 ms
        // after the view is attached.
        new Handler().postDelayed(new PresenterTask(this, 0), 300L);
    }

    @Override
    public final void detachView() {
        super.detachView();
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
    }

    /**
     * Same attach path as attachView(MvpView), but also records sourceTag before the delayed
     * PresenterTask is posted.
     */
    public final void attachView(DashboardFragment dashboardFragment, String sourceTag) {
        super.attachView(dashboardFragment);
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(sourceTag);
        this.sourceTag = sourceTag;
        new Handler().postDelayed(new PresenterTask(this, 0), 300L);
    }

    /**
     * Picks the server with the lowest non-zero ping; zero pings are skipped as unmeasured.
     * Example: pings [0, 120, 80] select the 80 ms server. If every ping is 0 the result is null,
     * and null is still stored in the field and App.selectedServer.
     */
    public final void selectFastestServer(List<Server> list) {
        Server selected = null;
        for (Server s : list) {
            if ((selected == null && s.getPing() != 0.0f) || (selected != null && selected.getPing() > s.getPing() && s.getPing() != 0.0f))
                selected = s;
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).getName();
            list.get(i).getPing();
        }

        // The pick is mirrored into App so the rest of the app sees the same selection, and
        // App.serverSelected is raised even when the pick is null.
        this.selectedServer = selected;
        App.serverSelected = true;
        App.selectedServer = selected;
        if (hasView()) {
            // The view shows the server and a message only when a server was actually found.
            if (selectedServer != null) {
                ((DashboardFragment) view).showServer(selectedServer);
                ((DashboardFragment) view).showMessage(2131951736);
            }
        }
        // A pending reconnect is passed to the view only when both App flags and the field are set
        // and a view exists; otherwise it stays pending for a later call.
        if (App.reconnectPending && App.fastPending) {
            if (pendingReconnect) {
                if (hasView()) {
                    ((DashboardFragment) view).setReconnecting(pendingReconnect);
                    pendingReconnect = false;
                    App.reconnectPending = false;
                }
            }
        }
        // fastPending is cleared on every call, whether or not a reconnect was sent.
        App.fastPending = false;
    }

    public final void refreshSelectedServer() {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        // While a search is running the current selection is left untouched.
        if (App.searching) {
            return;
        }
        // Any status other than FREE, including a null userStatus, takes the best-server pick;
        // only FREE users are limited to pickFreeServer.
        if (userStatus != Status.FREE) {
            selectedServer = VpnState.pickBestServer(servers);
        } else {
            selectedServer = VpnState.pickFreeServer(servers);
        }

        ((DashboardFragment) view).showServer(selectedServer);
    }

    /**
     * Looks the name up in servers, saves the result as the stored server and shows it; there is
     * no view check, so a view must be attached.
     */
    public final Server selectServerByName(String serverName) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(serverName);
        selectedServer = VpnState.findServerByName(serverName, servers);
        preferences.saveServer(selectedServer);
        ((DashboardFragment) view).showServer(selectedServer);
        return selectedServer;
    }

    public final void connectToDefaultServer() {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        try {
            // Chooses one of four server names from adSettings: PRO with UDP uses getLocalProIp,
            // PRO otherwise getSsLocalProIp, non-PRO with UDP getLocalIp, non-PRO otherwise
            // getSsLocalIp.
            boolean isPro = userStatus == Status.PRO;
            boolean isUdp = preferences.isUdp();
            String serverName = isPro ? isUdp ? adSettings.getLocalProIp() : adSettings.getSsLocalProIp() :
                    isUdp ? adSettings.getLocalIp() : adSettings.getSsLocalIp();

            // selectServerByName also saves and shows the server, so this one step updates
            // preferences, the view, the field and App.selectedServer.
            selectedServer = App.selectedServer = selectServerByName(serverName);

            App.serverSelected = true;

            Handler handler = new Handler();
            // PresenterTask kind 1 runs 300 ms later on this thread's Looper, after the selection
            // above is already stored.
            handler.postDelayed(new PresenterTask(this, 1), 300L);


            if (hasView()) {
                ((DashboardFragment) view).showMessage(2131952119);
            }
        } catch (Exception e) {
            R6.a_2.a.Y("DashboardPresenterImpl");
            A_2.D(e.getLocalizedMessage());
        }
    }

    /**
     * Returns without action when nothing is selected or a search is running; otherwise it applies
     * any pending server and then requests the config for the selected server.
     */
    public final void connectSelectedServer() {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        if (selectedServer == null || App.searching) {
            return;
        }

        Server pendingServer = App.pendingServer;
        if (pendingServer != null) { // handle pending server selection
            this.selectedServer = pendingServer;
            App.pendingServer = null;
            preferences.saveServer(pendingServer);
        }

        String name = selectedServer.getName();
        ServerRepository repository = connectionRepository;
        // The selected server's name is persisted under KEY_SELECTED_SERVER_NAME before the config
        // request starts.
        VpnState.putString(context, "KEY_SELECTED_SERVER_NAME", name);

        App.searchMode = false;
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        if (selectedServer != null) {
            VpnState.putString(context, "KEY_SELECTED_SERVER_NAME", selectedServer.getName());
        }

        // In UDP mode the view is prepared before the config is fetched.
        if (preferences.isUdp()) {
            ((DashboardFragment) view).prepareConnect();
        }

        // Country mode asks for the config by server IP together with selectedCountry; otherwise
        // only the IP is sent.
        U4.j configSource = VpnState.isCountryMode()
                ? repository.fetchCountryServerConfig(this.selectedServer.getIp(), selectedCountry)
                : repository.fetchServerConfig(selectedServer.getIp());
        W4.b_2 disposables = (W4.b_2) this.disposables;
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(configSource, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        g5.b_2 observed = new g5.b_2(subscribed, mainThread, 2);
        g5.b_2 withSubscribe = new g5.b_2(observed, new DashboardConsumer(this, 16), 1);
        U4.j source = new g5.b_2(withSubscribe, new DashboardFunction(this, 6), 0);
        // DashboardConsumer kind 17 receives the config and kind 1 handles errors; connectToServer
        // and loadServerList use the same error kind.
        g5.c_2 observer = new g5.c_2(2, new DashboardConsumer(this, 17), new DashboardConsumer(this, 1));
        source.c(observer);
        disposables.a(observer);

    }

    /**
     * Called when a connection is made: it refreshes the view, records the connection, counts
     * connects and decides whether to show a review prompt, a support dialog or a connect ad.
     * Without a view it returns after the refresh check.
     */
    public final void onConnect(String action) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        if (hasView()) {
            ((DashboardFragment) view).refreshView();
        }
        if (!hasView()) {
            return;
        }
        // In search mode the hidden servers are restored instead of recording a connection.
        if (App.searchMode) {
            restoreServers();
        } else {
            // Stays null when nothing is selected, so the view gets a status update with no server
            // name.
            String connectedServerName = null;

            if (selectedServer != null) {
                ((DashboardFragment) view).connectedServerName = selectedServer.getName();
                connectedServerName = selectedServer.getName();
            }
            ((DashboardFragment) view).updateStatus(true, App.searchMode, action, connectedServerName);

            preferences.saveServer(selectedServer);
            if (selectedCountry != null) {
                // The country is saved by its name() under KEY_CONNECT_COUNTRY only when one is
                // selected.
                preferences.prefs.edit().putString("KEY_CONNECT_COUNTRY", selectedCountry.name()).apply();
            }

            R6.a_2.a.Y("DashboardPresenterImpl");
            A_2.L();
            // Connect counter starting from 0: each connect that reaches this point adds 1 and
            // stores it, so the first connect stores 1.
            long result = preferences.prefs.getLong("key_last_rate_us_counter", 0L) + 1L;
            preferences.prefs.edit().putLong("key_last_rate_us_counter", result).apply();

            boolean fullscreen = false;

            long review_result = preferences.prefs.getLong("key_last_rate_us_counter", 0L);

            // The review flow runs when the counter is a multiple of 21. Example: counts 21 and 42
            // request it, while count 20 does not.
            review_result = review_result % 21;

            if (review_result == 0) {
                R6.a_2.a.Y("DashboardPresenterImpl");
                A_2.L();
                fullscreen = true;
                if(hasView()) {
                    DashboardFragment fragment = (DashboardFragment) view;
                    if (fragment.getActivity() != null) {
                        // Create the in-app review manager and request the review flow
                        Context fragmentContext = fragment.fragmentContext;
                        Context applicationContext = fragmentContext.getApplicationContext();
                        // Uses the application context when there is one and falls back to the
                        // fragment's context.
                        Context reviewContext = applicationContext != null ? applicationContext : fragmentContext;
                        u3.f_2 reviewService = new u3.f_2(reviewContext);
                        // A new review manager is stored on the fragment, and its inner service
                        // object is what issues the request below.
                        u3.f_2 service = (u3.f_2) (fragment.reviewManager = new g1.b_2(reviewService)).p;
                        Object[] requestArgs = {service.b};
                        O3.A_2 reviewLogger = u3.f_2.c;
                        reviewLogger.a("requestInAppReview (%s)", requestArgs);
                        v3.h_2 connection = service.a;
                        Task task;
                        // With no service connection the task fails at once with a Status of code
                        // -1; the message gets an extra description only if the error table has an
                        // entry for -1, otherwise that part is empty.
                        if (connection == null) {
                            Object[] noArgs = new Object[0];
                            if (Log.isLoggable("PlayCore", 6)) {
                                Log.e("PlayCore",
                                        O3.A_2.c(reviewLogger.a, "Play Store app is either not installed or not the official version",
                                                noArgs));
                            }
                            Locale locale = Locale.getDefault();
                            Integer errorCode = -1;
                            HashMap errorNames = w3.a_2.a;
                            Integer errorKey = -1;
                            String message = String.format(locale, "Review Error(%d): %s", errorCode,
                                    !errorNames.containsKey(errorKey) ? ""
                                            : B.c_2.s((String) errorNames.get(errorKey),
                                            " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#",
                                            (String) w3.a_2.b.get(errorKey), ")"));
                            com.google.android.gms.common.api.Status status =
                                    new com.google.android.gms.common.api.Status(-1, message);
                            task = Tasks.forException(new r3.a_2(status));
                        } else {
                            // Otherwise the request runnable is posted to the connection's
                            // handler, and the returned task completes through the
                            // TaskCompletionSource that the request receives.
                            TaskCompletionSource source = new TaskCompletionSource<>();
                            u3.d_2 request = new u3.d_2(service, source, source);
                            v3.f_2 requestRunnable = new v3.f_2(connection, source, source, request);
                            connection.a().post(requestRunnable);
                            task = source.getTask();
                        }
                        // Success goes to ReviewResultListener for this fragment and failure to
                        // DashboardCallback kind 1.
                        task.addOnSuccessListener(new ReviewResultListener(fragment, 0))
                                .addOnFailureListener(new DashboardCallback(1));
                    }
                }
            }

            // The support dialog setting defaults to true when it was never stored.
            boolean shouldShowRateUsScreen = preferences.prefs.getBoolean("key_show_rate_us_screen", true);

            if (shouldShowRateUsScreen) {
                long fullscreenAdCounter = preferences.prefs.getLong("key_last_rate_us_counter", 0L);
                // With the setting on, the support dialog appears on every tenth connect (counts
                // 10, 20, 30…); count 210 matches both this and the review rule.
                if (fullscreenAdCounter % 10 == 0) {
                    R6.a_2.a.Y("DashboardPresenterImpl");
                    A_2.L();
                    fullscreen = true;

                    if (hasView()) {
                        DashboardFragment fragment = (DashboardFragment) view;
                        if (fragment.getActivity() != null) {
                            SupportUsDialog d = new SupportUsDialog(fragment.getActivity());
                            d.show();
                        }
                    }
                }
            } else {
                // With the setting off, fullscreen is set on every connect, so the connect ad
                // below is skipped.
                fullscreen = true;
            }


            // The connect ad is considered only when no review or support prompt applied on this
            // connect, and never for PRO users.
            if (!fullscreen) {
                R6.a_2.a.Y("DashboardPresenterImpl");
                A_2.L();
                try {
                    if (userStatus != Status.PRO) {
                        // When adSettings exists and its connect-ads value is not 1, no ad is
                        // shown; only a first-start time is saved, and only while the stored value
                        // is still 0. A null adSettings or a value of 1 leads to the ad.
                        if (adSettings != null && adSettings.getConnectAds() != 1) {
                            if (preferences.prefs.getLong("key_first_start", 0L) == 0L) {
                                preferences.prefs.edit().putLong("key_first_start", new Date().getTime()).apply();
                            }
                        } else if (((DashboardFragment) view).navigationListener != null) {
                            ((NavigationActivity) ((DashboardFragment) view).navigationListener).showConnectAd();
                        }
                    }
                } catch (Exception e) {
                    R6.a_2.a.Y("DashboardPresenterImpl");
                    A_2.D(e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Shows the loading state, fetches the full server list, and hands the flag z to
     * DashboardAction, which handles the result; DashboardConsumer kind 3 handles errors.
     */
    public final void loadServers(boolean z) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(z);
        if (hasView()) {
            ((DashboardFragment) view).showLoading();
        }

        W4.b_2 disposables = (W4.b_2) this.disposables;
        U4.j serversSource = connectionRepository.fetchServers();
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(serversSource, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        U4.j source = new g5.b_2(subscribed, mainThread, 2);

        g5.c_2 observer = new g5.c_2( 2,
                new DashboardAction(this, z),
                new DashboardConsumer(this, 3)
        );
        source.c(observer);
        disposables.a(observer);
    }

    /**
     * Restores the saved server after a connection report or decides whether auto-connect is
     * needed. vpnIsOn is the request to connect automatically and isConnected says a connection
     * already exists.
     */
    public final void updateConnectionState(boolean vpnIsOn, boolean isConnected) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(vpnIsOn, isConnected);
        if (hasView() && view != null) {
            // Any exception from showLoading is caught so the state update still runs.
            try {
                ((DashboardFragment) view).showLoading();
            } catch (Exception e) {
                R6.a_2.a.Y("DashboardPresenterImpl");
                A_2.E();
            }
        }

        PreferenceStore preferenceStore = this.preferences;
        // The saved server is read before the search check but used only after it.
        Server server = preferenceStore.getSavedServer();

        // During a search only the protocol and view are refreshed; the selection is not changed.
        if (App.searching) {
            if (hasView()) {
                ((DashboardFragment) view).setProtocol(preferenceStore.getProtocol());
                ((DashboardFragment) view).refreshView();
            }
            return;
        }

        // When App.autoConnectEnabled is false the caller's vpnIsOn is ignored and treated as
        // false.
        if (!App.autoConnectEnabled){
            vpnIsOn = false;
        }

        SharedPreferences sharedPreferences = preferenceStore.prefs;
        // When already connected, the saved server becomes the selection, the protocol is reset to
        // protocol_for_default (0 if never stored), and the method returns without the
        // auto-connect branches.
        if (isConnected) {
            selectedServer = server;
            preferences.setProtocol(sharedPreferences.getInt("protocol_for_default", 0));
            if (hasView()) {
                ((DashboardFragment) view).showServer(server);
                ((DashboardFragment) view).setProtocol(preferenceStore.getProtocol());
            }
            autoConnect = false;
            if (hasView())
                ((DashboardFragment) view).refreshView();
            return;
        }
        // Saved server with auto-connect on and the presenter neither paused nor busy: reselect it
        // and reset the protocol to the default.
        if (server != null && vpnIsOn && !paused && !busy && hasView()) {
            selectedServer = server;
            preferences.setProtocol(sharedPreferences.getInt("protocol_for_default", 0));
            ((DashboardFragment) view).showServer(server);
            autoConnect = false;
        } else if (server != null && !vpnIsOn && sharedPreferences.getInt("protocol_for_default", 0) == preferenceStore.getProtocol() && hasView()) {
            selectedServer = server;
            ((DashboardFragment) view).showServer(server);
            autoConnect = false;
        } else if (!vpnIsOn && !paused && !busy) {
            autoConnect = true;
            if (adSettings == null) {
                adSettings = preferenceStore.getAdSettings();
            }
        }

        if (hasView())
            ((DashboardFragment) view).setProtocol(preferenceStore.getProtocol());
        // Auto-connect is turned off in App after one use, so a later call with vpnIsOn treats it
        // as false.
        if (vpnIsOn) {
            App.autoConnectEnabled = false;
        }
        if (hasView())
            ((DashboardFragment) view).refreshView();
    }

    /**
     * Persists the server's name and requests its config; server must not be null because its IP
     * and name are read at once.
     */
    public final void connectToServer(final Server server) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(server.getIp());
        final String name = server.getName();
        VpnState.putString(context, "KEY_SELECTED_SERVER_NAME", name);

        // UDP mode prepares the view before the request, as in connectSelectedServer.
        if (preferences.isUdp()) {
            ((DashboardFragment) view).prepareConnect();
        }

        U4.j configSource = VpnState.isCountryMode() ?
                connectionRepository.fetchCountryServerConfig(server.getIp(), selectedCountry) :
                connectionRepository.fetchServerConfig(server.getIp());
        W4.b_2 disposables = (W4.b_2) this.disposables;
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(configSource, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        g5.b_2 observed = new g5.b_2(subscribed, mainThread, 2);
        g5.b_2 withSubscribe = new g5.b_2(observed, new DashboardConsumer(this, 2), 1);
        U4.j source = new g5.b_2(withSubscribe, new DashboardFunction(this, 0), 0);
        // TaskCallback kind 20 gets this server as well, so the success handler knows which server
        // the config belongs to.
        g5.c_2 observer = new g5.c_2(2, new TaskCallback(20, this, server), new DashboardConsumer(this, 1));
        source.c(observer);
        disposables.a(observer);
    }

    public final void loadServerList() {
        LoadTimeStore tss = loadTimeStore;
        // In country mode the list comes from observeCountryServers for selectedCountry; otherwise
        // from observeServers(true). Both end in DashboardConsumer kind 9, and the country branch
        // returns before the second one.
        if (VpnState.isCountryMode()) {
            R6.a_2.a.Y("DashboardPresenterImpl");
            A_2.L();
            if (!preferences.isUdp()) {
                // Inside this non-UDP branch the ternary resolves to key_last_load_time_ss.
                String key = preferences.isUdp() ? "key_last_load_time" : "key_last_load_time_ss";
                long saveTime = tss.prefs.getLong(key, 0L);
                long timeAfterSave = new Date().getTime() - saveTime;
                Status status = tss.getStatus();
                if (status == Status.PRO) {
                    // PRO users see loading unless (list updates are skipped or the start-up
                    // update setting is not 1) and the last load is at most one day old. Example:
                    // a load 30 hours ago shows loading either way.
                    if ((App.skipListUpdate || preferences.getAdSettings().getListUpWhenStart() != 1) && timeAfterSave <= TimeUnit.DAYS.toMillis(1L))
                        ;
                    else ((DashboardFragment) view).showLoading();

                } else {
                    // Other users see loading only when the last load is more than one day
                    // (86,400,000 ms) old; a never-saved time of 0 counts as old.
                    if (timeAfterSave > TimeUnit.DAYS.toMillis(1L))
                        ((DashboardFragment) view).showLoading();
                }
            }

            W4.b_2 disposables = (W4.b_2) this.disposables;
            d5.B_2 countryServers = connectionRepository.observeCountryServers(selectedCountry);
            ArrayList list = new ArrayList<>();
            // Results are gathered into a new ArrayList created for this call, so no earlier list
            // is reused.
            d5.l_2 collected = new d5.l_2(countryServers, list);
            U4.i_2 scheduler = n5.f_2.b;
            a5.b_2.a(scheduler, "scheduler is null");
            g5.b_2 subscribed = new g5.b_2(collected, scheduler, 3);
            V4.e_2 mainThread = V4.b_2.a();
            U4.j source = new g5.b_2(subscribed, mainThread, 2);
            g5.c_2 observer = new g5.c_2(2, new DashboardConsumer(this, 9), new DashboardConsumer(this, 1));
            source.c(observer);
            disposables.a(observer);
            return;
        }

        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        if (!preferences.isUdp()) {
            String key = preferences.isUdp() ? "key_last_load_time" : "key_last_load_time_ss";
            long saveTime = tss.prefs.getLong(key, 0L);
            long timeAfterSave = new Date().getTime() - saveTime;
            Status status = tss.getStatus();
            if (status == Status.PRO) {
                // Same loading rule as the country-mode branch above.
                if ((App.skipListUpdate || preferences.getAdSettings().getListUpWhenStart() != 1) && timeAfterSave <= TimeUnit.DAYS.toMillis(1L))
                    ;
                else ((DashboardFragment) view).showLoading();

            } else {
                if (timeAfterSave > TimeUnit.DAYS.toMillis(1L))
                    ((DashboardFragment) view).showLoading();
            }
        }

        W4.b_2 disposables = (W4.b_2) this.disposables;
        // Non-country mode asks observeServers with true and gathers the results into a new list
        // for DashboardConsumer kind 9.
        U4.a_2 allServers = connectionRepository.observeServers(true);
        ArrayList list = new ArrayList<>();
        d5.l_2 collected = new d5.l_2(allServers, list);
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(collected, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        U4.j source = new g5.b_2(subscribed, mainThread, 2);
        g5.c_2 observer = new g5.c_2(2, new DashboardConsumer(this, 9), new DashboardConsumer(this, 1));
        source.c(observer);
        disposables.a(observer);


    }

    /**
     * Connects when the user is PRO or the selected server is FREE; a non-PRO user on a non-free
     * server is sent to the disconnect handler and the pro-server screen instead.
     */
    public final void toggleConnection() {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        if (selectedServer == null || App.searching) {
            return;
        }

        String name = selectedServer.getName();
        // The name is stored before the branch, so it is saved even when no connection is made.
        VpnState.putString(context, "KEY_SELECTED_SERVER_NAME", name);

        if (Status.PRO == userStatus || Status.FREE == selectedServer.getStatus()) {
            // searchMode is cleared before connecting, so onConnect records the connection instead
            // of restoring hidden servers.
            App.searchMode = false;
            connectToServer(selectedServer);
            return;
        }
        ((DashboardFragment) view).onDisconnectButtonClick();
        DashboardFragment fragment = (DashboardFragment) view;
        Server server = selectedServer;
        if (fragment.navigationListener != null) {
            ((NavigationActivity) fragment.navigationListener).openProServer(server);
        }
    }

    public final void restoreServers() {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();
        App.searching = false;
        // hiddenServers is emptied, so a later restore does not add the same entries again.
        visibleServers.addAll(hiddenServers);
        hiddenServers.clear();

        if (hasView()) {
            ((DashboardFragment) view).updateStatus(false, App.searchMode, null, null);
            TextView statusText = ((DashboardFragment) view).statusText;
            if (statusText != null) {
                statusText.setText(2131952189);
            }
        }

        // The stored selected-server name is overwritten with null, so no server name remains
        // saved after a restore.
        VpnState.putString(context, "KEY_SELECTED_SERVER_NAME", null);
    }

    /**
     * Resets the try counter, splits the servers, then either picks the fastest from cached pings
     * or pings again. useCache permits reuse of pings whose stored time VpnState.isPingFresh
     * accepts.
     */
    public final void sortAndPingServers(boolean useCache) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L();

        if (App.searching && hasView()) {
            ((DashboardFragment) view).showMessage(2131951804);
            return;
        }

        PreferenceStore f = preferences;
        // key_try_count is reset to 0 each time a sort starts, including runs that exit on cached
        // pings.
        f.prefs.edit().putInt("key_try_count", 0).apply();

        List<Server> freeServers = new ArrayList<>();
        List<Server> proServers = new ArrayList<>();

        // For non-PRO users only FREE servers go into the first list; every other status,
        // including null, goes into proServers. PRO users get all servers in the first list and an
        // empty pro list.
        if (userStatus != Status.PRO) {
            List<Server> list = servers;
            for (Server server : list) {
                if (server.getStatus() == Status.FREE) {
                    freeServers.add(server);
                } else {
                    proServers.add(server);
                }
            }
        } else {
            freeServers.addAll(servers);
        }

        // With fresh cached pings no ping is started; the fastest server is chosen from the first
        // list using pings already on the servers.
        if (useCache && VpnState.isPingFresh(f.prefs.getLong("key_ping_time", 0L))) {
            selectFastestServer(freeServers);
            return;
        }

        W4.b_2 disposables = (W4.b_2) this.disposables;
        d5.l_2 pingSource = pinger.ping(freeServers);
        U4.i_2 scheduler = n5.f_2.b;
        a5.b_2.a(scheduler, "scheduler is null");
        g5.b_2 subscribed = new g5.b_2(pingSource, scheduler, 3);
        V4.e_2 mainThread = V4.b_2.a();
        g5.b_2 observed = new g5.b_2(subscribed, mainThread, 2);
        g5.b_2 withSubscribe = new g5.b_2(observed, new DashboardConsumer(this, 4), 1);
        // The first list's results go to DashboardFunction kind 1 and DashboardConsumer kind 5;
        // pro servers use kinds 3 and 7, so the two sets are handled separately.
        U4.j source = new g5.b_2(withSubscribe, new DashboardFunction(this, 1), 0);

        g5.c_2 observer = new g5.c_2(2,
                new DashboardConsumer(this, 5),
                new DashboardCallback(14)
        );
        source.c(observer);
        disposables.a(observer);
        // A second ping chain starts only if there are pro servers, which for PRO users is never.
        if (!proServers.isEmpty()) {
            W4.b_2 disposables2 = (W4.b_2) this.disposables;
            d5.l_2 pingSource2 = pinger.ping(proServers);
            U4.i_2 scheduler2 = n5.f_2.b;
            a5.b_2.a(scheduler2, "scheduler is null");
            g5.b_2 subscribed2 = new g5.b_2(pingSource2, scheduler2, 3);
            V4.e_2 mainThread2 = V4.b_2.a();
            g5.b_2 observed2 = new g5.b_2(subscribed2, mainThread2, 2);
            g5.b_2 withSubscribe2 = new g5.b_2(observed2, new DashboardConsumer(this, 6), 1);
            U4.j source2 = new g5.b_2(withSubscribe2, new DashboardFunction(this, 3), 0);
            g5.c_2 observer2 = new g5.c_2(2,
                    new DashboardConsumer(this, 7),
                    new DashboardCallback(15)
            );
            source2.c(observer2);
            disposables2.a(observer2);
        }
    }

    /**
     * Stores the server's name even without a view; the in-memory and App selection change only
     * when a view is attached.
     */
    public final void setSelectedServer(Server server) {
        R6.a_2.a.Y("DashboardPresenterImpl");
        A_2.L(server.getIp());
        String name = server.getName();
        VpnState.putString(context, "KEY_SELECTED_SERVER_NAME", name);

        if (!hasView()) return;

        // Any exception while showing the server is logged; by then the fields and App were
        // already updated.
        try {
            selectedServer = server;
            App.serverSelected = true;
            App.selectedServer = server;
            ((DashboardFragment) view).showServer(server);
        } catch (Exception e) {
            R6.a_2.a.Y("DashboardPresenterImpl");
            A_2.D(e.getLocalizedMessage());
        }
    }

}
