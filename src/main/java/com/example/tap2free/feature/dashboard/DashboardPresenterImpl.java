/*
 * Runs the VPN dashboard screen. On bind it reads the subscription status, subscribes to the VPN
 * connection and session-timer streams, applies stored preferences and requests the server list;
 * for non-PRO users it also starts a five-second ad-banner timer. When the server list arrives, it
 * picks the shown server in this order: a resumed server, the server matching the IP given at
 * bind, a ping-chosen server, a start server from ad settings, or the first allowed server.
 * Connecting fetches a config for the chosen server and hands it to the view. Connection state is
 * shared through static App fields such as connected, cancelConnection, resumeServer and
 * showResumeServer, and every Rx subscription is passed to cd.add.
 */
package com.example.tap2free.feature.dashboard;

import android.os.CountDownTimer;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.VpnStatusProvider;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;
import com.example.tap2free.util.DateUtils;
import com.example.tap2free.util.PingUtils;
import com.example.tap2free.util.Rx2Utils;

import io.reactivex.functions.Consumer;
import relay.SignalRelaySubject;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DashboardPresenterImpl extends BasePresenter<DashboardView> implements DashboardPresenter {

    private static final String TAG = "DashboardPresenterImpl";
    private static final String CHECK_IP_URL = "http://myip.vpnservice.example/";

    private final Repository repository;
    private final PingUtils pingUtils;
    private final SettingPreferences setPreferences;
    private final Preferences preferences;

    /**
     * Starts empty so that the isEmpty checks work before the list arrives; handleServerList
     * replaces it with the whole loaded list.
     */
    private List<Server> servers = new ArrayList<>();
    /**
     * The currently selected server; connecting uses its IP, and onConnectButtonClick does nothing
     * while it is null.
     */
    private Server server;
    private AdSettings adSettings;
    private Status subscriptionStatus;
    /**
     * Set only by the two-argument bindView; when non-empty, stored preferences are not read and
     * handleServerList tries to select the server with this IP.
     */
    private String ip;
    /**
     * The server read from preferences; checkBetterPing swaps it for the freshly pinged list entry
     * with the same IP and stores that entry back.
     */
    private Server defaultServer;
    /**
     * Read from preferences; the first disconnected event from the VPN stream clears it and
     * connects once.
     */
    private boolean startVpn;
    private boolean findMinClientsServer;
    private boolean pingServer;

    /**
     * Fires once after 5000 ms, and the 100 ms ticks are ignored; init starts it only for non-PRO
     * users.
     */
    private CountDownTimer timer = new CountDownTimer(5000, 100) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            if (isViewAttached())
                view.showAdBanner();

        }
    };

    public DashboardPresenterImpl(Repository repository, PingUtils pingUtils, SettingPreferences setPreferences,
                                  Preferences preferences) {
        this.repository = repository;
        this.pingUtils = pingUtils;
        this.setPreferences = setPreferences;
        this.preferences = preferences;
    }

    /**
     * A ping of 0 means no answer, so only nonzero pings compete and ties keep the earlier server.
     * Example: pings 0, 120, 80 skip the first, take 120, then replace it with 80. If every ping
     * is 0, server ends up null and nothing is shown.
     */
    private void checkBetterPing(List<Server> servers) {
        Server betterServer = null;
        for (Server server : servers) {
            if ((betterServer == null && server.getPing() != 0)
                    || (betterServer != null && betterServer.getPing() > server.getPing() && server.getPing() != 0)) {
                betterServer = server;
            }

            if (defaultServer != null && defaultServer.getIp().equals(server.getIp())) {
                defaultServer = server;
                setPreferences.put(defaultServer);
            }
        }
        server = betterServer;
        if (isViewAttached() && server != null) {
            view.showServer(server);
            view.showBetterServerMessage();
        }
    }

    private void checkRateUs() {
        // Each call while the rate-us screen is enabled and the user is not PRO stores the counter
        // through putLastRateUsCounter; the screen shows only when the stored counter is a
        // multiple of 10, e.g. 10 or 20.
        if (setPreferences.showRateUsScreen() && subscriptionStatus != Status.PRO) {
            setPreferences.putLastRateUsCounter();
            if (setPreferences.lastRateUsCounter() % 10 == 0) {
                showRateUs();
            }
        }
    }

    /**
     * Callers ensure the list is non-empty and the view is attached. PRO or null status takes the
     * first server; FREE takes the first FREE server, which is null if there is none.
     */
    private void findServer() {
        if (subscriptionStatus != Status.FREE) {
            server = servers.get(0);
        } else {
            server = getFirstFreeServer();
        }
        view.showServer(server);
    }

    /**
     * As a side effect, a match becomes the selected server and is shown; without a match, server
     * is left unchanged.
     */
    private Server findServerByIp(String ip) {
        for (Server s : servers) {
            if (s.getIp().equals(ip)) {
                server = s;
                view.showServer(server);
                return s;
            }
        }
        return null;
    }

    /**
     * The starting server IP comes from ad settings and depends on the subscription status; the
     * result, even null, is recorded as the resume server.
     */
    private void findServerWithLeastNumberPeople() {
        try {
            // loadAdSetting only starts an asynchronous request, so adSettings is still null
            // below, the lookup throws, and the catch logs it; the request's success handler calls
            // this method again while FIRST_DASHBOARD_VIEW is set.
            if (adSettings == null) {
                loadAdSetting();
            }

            if (subscriptionStatus == Status.FREE) {
                App.resumeServer = findServerByIp(adSettings.getStartFreeServer());
                App.showResumeServer = true;
            } else {
                App.resumeServer = findServerByIp(adSettings.getStartProServer());
                App.showResumeServer = true;
            }
            if (isViewAttached()) {
                view.showChooseLeastPeopleMessage();
            }
        } catch (Exception e) {
            Log.w(TAG, "findServerWithLeastNumberPeople: " + e.getMessage());
        }
    }

    private Server getFirstFreeServer() {
        for (Server s : servers) {
            if (s.getStatus() == Status.FREE) {
                return s;
            }
        }
        return null;
    }

    /**
     * Shared error path for both the config request and the server-list request; it also resets
     * the connection state through onDisconnectButtonClick.
     */
    private void handleConfigError(Throwable throwable) {
        Crashlytics.logException(throwable);
        if (isViewAttached()) {
            view.showNetworkError();
        }
        onDisconnectButtonClick();
    }

    /**
     * The dialog call is wrapped because the view may already be detached; the attach check
     * follows it.
     */
    private void handleConfigResponse(String config) {
        try {
            view.closeDialogLoading();
        } catch (Exception ignored) {
        }
        if (!isViewAttached()) return;
        // onCancelConnection may have set the flag while the request ran, in which case the config
        // is dropped and the state is reset.
        if (App.cancelConnection) {
            onDisconnectButtonClick();
        } else {
            view.startConnected(true, App.cancelConnection, config);
            view.showConnectToServerMessage(server.getName());
            // The saved server is what subscribeConnectionVpnEvent shows once the tunnel reports
            // it is connected.
            setPreferences.putConnectServer(server);
            checkRateUs();
            showSettingAd();
        }
    }

    /**
     * The list is stored before the attach check so that later clicks and the ad-settings callback
     * can use it even if this view is gone.
     */
    private void handleServerList(List<Server> servers) {
        try {
            App.HANDLE_SERVERS = true;
            view.closeDialogLoading();
        } catch (Exception ignored) {
        }
        this.servers = servers;
        if (!isViewAttached()) return;
        if (this.servers.isEmpty()) return;

        // findServerByIp shows the matching list entry, but the selected server is then set to the
        // App.resumeServer object itself.
        if (App.showResumeServer && App.resumeServer != null) {
            findServerByIp(App.resumeServer.getIp());
            server = App.resumeServer;
            return;
        } else if (!TextUtils.isEmpty(ip)) {
            // If no server matches the bound IP, control falls through to the fallback below.
            if (findServerByIp(ip) != null)
                return;
        } else if (pingServer && !App.connected) {
            lookNearestServer();
            return;
        } else if (adSettings != null && !App.connected && App.FIRST_DASHBOARD_VIEW) {
            findServerWithLeastNumberPeople();
            App.FIRST_DASHBOARD_VIEW = false;
        }

        // Still null only when no branch selected a server and loadServer found no stored server.
        if (server == null) {
            findServer();
        }
    }

    /**
     * The status is loaded first because the PRO check below and later handlers read
     * subscriptionStatus; the synchronous settings are applied before the server list is
     * requested.
     */
    private void init() {
        loadSubscriptionStatus();
        subscribeConnectionVpnEvent();
        loadSettings();
        loadServerList();
        if (Status.PRO != subscriptionStatus) {
            subscribeTimerVpn();
            startBannerTimer();
        }
    }

    private void loadAdSetting() {
        try {
            view.showDialogLoading();
        } catch (Exception ignored) {
        }
        // On success the settings are kept and persisted; if servers are loaded and the VPN is
        // disconnected, it reapplies the current server when a resume is pending, or otherwise
        // picks a start server on the first dashboard view. Errors show an error dialog.
        cd.add(repository.loadAdSettings()
                .compose(Rx2Utils.runSingleInBackground())
                .subscribe(adSettings -> {
                            App.HANDLE_SETTINGS = true;
                            try {
                                view.closeDialogLoading();
                            } catch (Exception ignored) {
                            }
                            this.adSettings = adSettings;
                            repository.saveAdSettings(adSettings);
                            if (!servers.isEmpty() && !App.connected) {
                                if (App.resumeServer != null && App.showResumeServer) {
                                    onServerItemClick(server);
                                } else if (App.FIRST_DASHBOARD_VIEW)
                                    findServerWithLeastNumberPeople();
                            }
                        },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) throws Exception {
                                try {
                                    view.showDialogError();
                                    Crashlytics.logException(e);
                                } catch (Exception ignored) {
                                }
                            }
                        }));
    }

    /**
     * Ad settings are fetched at init only when the least-clients preference is on.
     */
    private void loadFindMinClientsServer() {
        findMinClientsServer = setPreferences.findMinClientsServer();
        if (findMinClientsServer) {
            loadAdSetting();
        }
    }

    private void loadPingServer() {
        pingServer = setPreferences.pingServer();
    }

    /**
     * A stored server is shown at once, and because it sets server, the fallback in
     * handleServerList is skipped.
     */
    private void loadServer() {
        defaultServer = setPreferences.server();
        if (defaultServer != null && isViewAttached()) {
            server = defaultServer;
            view.showServer(defaultServer);
        }
    }

    /**
     * Callers ensure server is non-null; the progress indicator is shown on subscribe and hidden
     * after either success or error.
     */
    private void loadServerConfig() {
        cd.add(repository.loadServerConfig(server.getIp())
                .compose(Rx2Utils.runSingleInBackground())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        view.showServerProgress(true);
                    }
                })
                .doAfterTerminate(() -> {
                    if (isViewAttached()) {
                        view.showServerProgress(false);
                    }
                })
                .subscribe(
                        this::handleConfigResponse,
                        this::handleConfigError
                ));
    }

    /**
     * Only the first emission is used; if the stream completes empty, the default empty list
     * reaches handleServerList, which stores it and stops.
     */
    private void loadServerList() {
        cd.add(repository.loadServerList()
                .first(new ArrayList<>())
                .compose(Rx2Utils.runSingleInBackground())
                .subscribe(
                        this::handleServerList,
                        this::handleConfigError
                ));
    }

    /**
     * When bound with an IP, the stored server, auto-start, ping and least-clients preferences are
     * not read, so the IP decides the server.
     */
    private void loadSettings() {
        if (TextUtils.isEmpty(ip)) {
            loadServer();
            loadStartServer();
            loadPingServer();
            loadFindMinClientsServer();
        }
    }

    private void loadStartServer() {
        startVpn = setPreferences.startVpn();
    }

    /**
     * A null status is possible, and it then matches neither PRO nor FREE in the comparisons
     * elsewhere.
     */
    private void loadSubscriptionStatus() {
        subscriptionStatus = repository.loadSubscriptionStatus();
        if (isViewAttached() && subscriptionStatus != null) {
            view.showNamesByStatus(subscriptionStatus);
        }
    }

    /**
     * Only auto-pings while disconnected; onRadarButtonClick would otherwise just show the
     * disconnect message.
     */
    private void lookNearestServer() {
        if (!App.connected) {
            onRadarButtonClick();
        }
    }

    /**
     * Re-pings only the servers that did not answer (ping 0) and stops when every server answered.
     * The retry count lives in preferences: at 0 or 1 it pings again and increments; at 2 or more
     * any server still at 0 gets ping 999 and its matching signal. Each round's results are
     * written to the repository.
     */
    private void pingSecondChance(List<Server> servers) {
        List<Server> failServers = new ArrayList<>();
        for (Server server : servers) {
            if (server.getPing() == 0) {
                failServers.add(server);
            }
        }
        if (failServers.size() == 0) return;
        cd.add(pingUtils.ping(failServers)
                .compose(Rx2Utils.runSingleInBackground())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        view.showPingProgress(true);
                    }
                })
                .doAfterTerminate(() -> {
                    if (isViewAttached()) {
                        view.showPingProgress(false);
                    }
                })
                .subscribe(restServers -> {
                            // Retry unanswered servers; after that they are marked as unreachable
                            if (setPreferences.getTryCount() < 2) {
                                pingSecondChance(restServers);
                                setPreferences.putTryCount(setPreferences.getTryCount() + 1);

                            } else {
                                for (Server server : restServers) {
                                    if (server.getPing() == 0) {
                                        server.setPing(999);
                                        server.setSignal(pingUtils.signal(999));
                                    }
                                }
                            }
                            repository.updatePing(restServers);
                        },
                        throwable -> Log.d(TAG, throwable.toString())));
    }

    private void showRateUs() {
        if (isViewAttached()) {
            view.showRateUsScreen();
        }
    }

    /**
     * The ad check applies only when DateUtils.isLastDays holds for the first-launch time and
     * connectAdsDay minus one, and never for PRO users. A null adSettings throws at the date check
     * and the catch swallows it, so the ad is shown only when connectAds equals 1; any other value
     * records the first start once.
     */
    private void showSettingAd() {
        try {
            if (DateUtils.isLastDays(preferences.firstLaunch(), adSettings.getConnectAdsDay() - 1)) {
                if (subscriptionStatus == Status.PRO) {
                    return;
                }
                if (adSettings != null && adSettings.getConnectAds() != 1) {
                    if (setPreferences.firstStart() == 0) {
                        setPreferences.saveFirstStart();
                    }
                } else view.showSettingAd();
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e1) {
            }
        }
    }

    private void startBannerTimer() {
        timer.start();
    }

    /**
     * App.connected is updated before the attach check so that the shared state follows the VPN
     * even without a view. When the tunnel connects, the server saved by handleConfigResponse is
     * shown.
     */
    private void subscribeConnectionVpnEvent() {
        cd.add(VpnStatusProvider.subscribeVpnConnection()
                .compose(Rx2Utils.runFlowableInBackground())
                .subscribe(isConnected -> {
                    App.connected = isConnected;
                    if (!isConnected && startVpn) {
                        Log.d(TAG, "start connection");
                        startVpn = false;
                        onConnectButtonClick();
                    }
                    if (!isViewAttached()) return;

                    if (isConnected) {
                        server = setPreferences.connectServer();
                        view.showServer(server);

                    }
                    view.showConnection(App.connected);
                }, Timber::e));
    }

    /**
     * Emits the session time in milliseconds. Completion means the timed session ended: the connection is
     * marked down, the UI is reset, and the timer is subscribed again for the next session.
     */
    private void subscribeTimerVpn() {
        cd.add(VpnStatusProvider.subscribeVpnTimer()
                .compose(Rx2Utils.runFlowableInBackground())
                .subscribe(
                        time -> {
                            if (isViewAttached()) {
                                view.showTimeRestTime(time);
                            }
                        }, Timber::e, () -> {
                            App.connected = false;
                            if (isViewAttached()) {
                                view.startConnected(false, App.cancelConnection, null);
                            }
                            // Each completed session adds a fresh subscription so that the next
                            // session's time is observed.
                            subscribeTimerVpn();
                        }));
    }

    @Override
    public void bindView(DashboardView view) {
        super.bindView(view);
        init();
    }

    @Override
    public void bindView(DashboardView view, String ip) {
        super.bindView(view);
        // The IP must be set before init so that loadSettings and handleServerList see it.
        this.ip = ip;
        init();
    }

    @Override
    public void onCancelConnection() {
        App.cancelConnection = true;
    }

    @Override
    public void onCheckIpButtonClick() {
        if (isViewAttached()) {
            view.openUrl(CHECK_IP_URL);
        }
    }

    @Override
    public void onConnectButtonClick() {
        // Non-PRO users may only connect to FREE servers; cancelConnection is cleared before
        // fetching so that an earlier cancel does not drop this response.
        if (server == null || App.connected) return;
        if (Status.PRO != subscriptionStatus && Status.FREE != server.getStatus()) {
            view.showFailConnectToProServerMessage();
        } else {
            App.cancelConnection = false;
            loadServerConfig();
        }
    }

    @Override
    public void onDisconnectButtonClick() {
        // Resets the shared flag and asks the view to tear down the tunnel and stop its timer; no
        // request is cancelled here.
        App.connected = false;
        if (isViewAttached()) {
            view.startConnected(false, App.cancelConnection, null);
            view.stopTimer();
        }
    }

    @Override
    public void onFailConnectToServer(RemoteException e) {
        Crashlytics.logException(e);

        if (isViewAttached()) {
            view.showCantConnectSelectServerMessage();
            App.connected = false;
            view.startConnected(false, App.cancelConnection, null);
        }
    }

    @Override
    public void onMinButtonClick() {
        if (!App.connected) {
            // Clearing the resume server stops handleServerList and the ad-settings callback from
            // preferring it later.
            App.resumeServer = null;
            App.showResumeServer = false;
            findServerWithLeastNumberPeople();
        } else {
            try {
                view.showDisconnectBeforeChooseLeastPeopleMessage();
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onRadarButtonClick() {
        if (App.connected && isViewAttached()) {
            view.showDisconnectBeforePingMessage();
            return;
        }

        // Non-PRO users get FREE and PRO servers pinged in separate batches; PRO users ping every
        // server in one batch. Only the first batch records the ping time and feeds
        // checkBetterPing, so a non-PRO user is never switched to a PRO server automatically.
        List<Server> freeServers = new ArrayList<>();
        List<Server> proServers = new ArrayList<>();

        if (subscriptionStatus != Status.PRO) {
            for (Server server : servers) {
                if (server.getStatus() == Status.FREE) {
                    freeServers.add(server);
                } else {
                    proServers.add(server);
                }
            }
        } else {
            freeServers.addAll(servers);
        }
        cd.add(pingUtils.ping(freeServers)
                .compose(Rx2Utils.runSingleInBackground())
                .doOnSubscribe(disposable -> {
                    if (isViewAttached()) {
                        view.showPingProgress(true);
                    }
                })
                .doAfterTerminate(() -> {
                    if (isViewAttached()) {
                        view.showPingProgress(false);
                    }
                })
                .subscribe(servers -> {
                            setPreferences.putPingTime(Calendar.getInstance().getTimeInMillis());
                            repository.updatePing(servers);
                            checkBetterPing(servers);
                            pingSecondChance(servers);
                        },
                        throwable -> Log.d(TAG, throwable.toString())));
        // Pro servers are pinged only to update their stored ping and signal.
        if (!proServers.isEmpty()) {
            cd.add(pingUtils.ping(proServers)
                    .compose(Rx2Utils.runSingleInBackground())
                    .doOnSubscribe(disposable -> {
                        if (isViewAttached()) {
                            view.showPingProgress(true);
                        }
                    })
                    .doAfterTerminate(() -> {
                        if (isViewAttached()) {
                            view.showPingProgress(false);
                        }
                    })
                    .subscribe(servers -> {
                                repository.updatePing(servers);
                                pingSecondChance(servers);
                            },
                            throwable -> Log.d(TAG, throwable.toString())));
        }
    }

    @Override
    public void onResetButtonClick(boolean isReset) {
        // Timer resets only apply while connected, whereas onRewarded resets unconditionally with
        // false.
        if (!App.connected)
            return;
        VpnStatusProvider.onResetTimer(isReset);
    }

    @Override
    public void onRewarded() {
        VpnStatusProvider.onResetTimer(false);
    }

    @Override
    public void onInstallerMismatch() {
        SignalRelaySubject.relayInstallerMismatch();
        // The signal is relayed in every case; the connection is dropped only if it is up.
        if (App.connected) {
            onDisconnectButtonClick();
        }
    }

    @Override
    public void onSelectServerButtonClick() {
        if (!servers.isEmpty() && isViewAttached() && !App.connected) {
            view.showServerList(servers);

        }
    }

    @Override
    public void onServerItemClick(Server server) {
        // Stored even when a non-PRO user picks a PRO server, so a later connect attempt shows the
        // fail message; only allowed servers are recorded as the resume server.
        this.server = server;

        if (!isViewAttached()) return;
        try {
            if (subscriptionStatus != Status.PRO && server.getStatus() != Status.FREE) {
                view.showSelectedProMessage();
            } else {
                App.showResumeServer = true;
                App.resumeServer = server;
                view.showServer(this.server);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
