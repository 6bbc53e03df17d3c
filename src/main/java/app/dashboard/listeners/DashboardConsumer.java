/*
 * Receives values from the dashboard presenter's streams and applies them to the presenter's
 * shared fields, to the static flags on App and, while attached, to the DashboardFragment view.
 * Each instance serves one stream, chosen by the type it is built with. accept casts obj to the
 * type that stream delivers without checking, so a mismatched pairing throws ClassCastException.
 * Most branches log under the presenter tag and test presenter.isAttached() before casting
 * presenter.view, so deliveries after detaching change only state. Server lists go to
 * connectionRepository.toItems, and the returned subscription joins presenter.disposables.
 */
package app.dashboard.listeners;

import reporting.CrashReporter;

import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.DeviceIp;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.navigation.NavigationActivity;

import java.util.Calendar;
import java.util.List;

import prefs.PrefWriter;

import dialogs.AlertBuilder;

import alert.AlertParams;

import host.DialogHost;

import host.DialogClickListener;

import listeners.ProModeListener;

import utils.ServerInfo;

import utils.SignalLevel;

import utils.VpnState;

import disposal.ConnectEvent;

import disposal.SubscriptionBag;

import logging.AppLogHolder;

import callbacks.ItemConsumer;

// Handles the results of the presenter's subscriptions; the type selects which one.
public final class DashboardConsumer implements ItemConsumer {
    /**
     * Values 0 to 16 each have a branch; any other value treats obj as a String and hands it to
     * presenter.onConnect.
     */
    public final int type;
    public final DashboardPresenter presenter;

    public DashboardConsumer(DashboardPresenter dashboardPresenter,int consumerType) {
        this.type = consumerType;
        this.presenter = dashboardPresenter;
    }

    @Override
    public final void accept(Object obj) {

        switch(this.type) {

            case 0:

                ConnectEvent event = (ConnectEvent) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();

                // A connection event causes a full view refresh when the view is attached.
                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).refreshState();
                }

                return;

            case 1:

                // Error path: the stored keyActiveServerConfig is set to an empty string and a
                // message resource is shown. restoreServers then runs whether or not the view is
                // attached.
                Throwable throwable = (Throwable) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logWarning(throwable.getLocalizedMessage());

                if (this.presenter.isAttached()) {
                    DashboardFragment errorFragment = (DashboardFragment) this.presenter.view;
                    // requireContext() throws IllegalStateException when the fragment has no
                    // context. That and any other exception are only logged, so restoreServers
                    // still runs.
                    try {
                        VpnState.putString(errorFragment.requireContext(), "keyActiveServerConfig", "");
                        errorFragment.showMessage(2131951997);
                    } catch (Exception e) {
                        AppLogHolder.logCaught();
                    }
                }

                this.presenter.restoreServers();
                return;

            case 2:

                // Marks the view connected; case 16 does the same.
                ConnectEvent event2 = (ConnectEvent) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).setConnected(true);
                }

                return;

            case 3:

                // Error path that dismisses the host's progress indicator and shows an alert
                // dialog whose positive button is handled by DialogClickListener with code 0.
                Throwable throwable2 = (Throwable) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo(throwable2.getLocalizedMessage());

                if (this.presenter.isAttached()) {
                    DialogHost dialogHost = ((DashboardFragment) this.presenter.view).dialogHost;
                    if (dialogHost != null) {
                        // The dialog host is cast to NavigationActivity; exceptions while building
                        // or showing the dialog are logged as errors.
                        NavigationActivity activity = (NavigationActivity) dialogHost;
                        try {
                            activity.dismissProgress();
                            AlertBuilder builder = new AlertBuilder(activity);
                            AlertParams params = (AlertParams) builder.params;
                            params.title = params.context.getText(2131951692);
                            builder.setMessage(2131951825);
                            DialogClickListener listener = new DialogClickListener(activity, 0);
                            params.positiveText = params.context.getText(2131952024);
                            params.positiveListener = listener;
                            builder.create().show();
                        } catch (Exception e) {
                            AppLogHolder.logger.setTag("NavigationActivity");
                            CrashReporter.logError();
                        }
                    }
                }

                return;

            case 4:
                // Cases 4, 6 and 12 all only set the view busy when attached.
                ConnectEvent event3 = (ConnectEvent) obj;

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).setBusy(true);
                }

                return;

            case 5:

                // Records the current epoch time in milliseconds under key_ping_time and persists
                // the list. It then calls selectFastestServer and pingNewServers on the same list,
                // in that order.
                List list = (List) obj;
                this.presenter.getClass();
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                PrefWriter.putLong(this.presenter.preferences.prefs, "key_ping_time", timeInMillis);
                ((SubscriptionBag) this.presenter.disposables).add(this.presenter.connectionRepository.toItems(list));
                this.presenter.selectFastestServer(list);
                this.presenter.pingNewServers(list);
                return;

            case 6:

                ConnectEvent event4 = (ConnectEvent) obj;

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).setBusy(true);
                }

                return;

            case 7:
                // Same as case 5, without the timestamp or the fastest-server selection.
                List list2 = (List) obj;
                ((SubscriptionBag) this.presenter.disposables).add(this.presenter.connectionRepository.toItems(list2));
                this.presenter.pingNewServers(list2);
                return;

            case 8:

                // bool is unboxed below, so a null value would throw NullPointerException.
                Boolean bool = (Boolean) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo(bool);
                // Casting null succeeds in Java, so reading view before the isAttached() check
                // does not throw when detached; the listener is used only if attached.
                DashboardFragment proFragment = (DashboardFragment) this.presenter.view;
                boolean booleanValue = bool;
                ProModeListener proModeListener = this.presenter.isAttached() ? proFragment.proModeListener : null;

                if (proModeListener != null) {
                    ((NavigationActivity) proModeListener).setProMode(booleanValue);
                }

                // For a true result, the saved server and KEY_CONNECT_COUNTRY are reloaded from
                // preferences. A missing country key leaves selectedCountry null, and the view
                // shows a country only when one exists.
                if (bool.booleanValue()) {

                    App.userConnected = true;
                    this.presenter.pendingReconnect = false;
                    this.presenter.selectedServer = this.presenter.preferences.loadSelectedServer();
                    String string = this.presenter.preferences.prefs.getString("KEY_CONNECT_COUNTRY", null);
                    this.presenter.selectedCountry = string == null ? null : ServerInfo.valueOf(string);

                    if (this.presenter.isAttached()) {
                        ((DashboardFragment) this.presenter.view).showServer(this.presenter.selectedServer);

                        if (this.presenter.selectedCountry != null) {
                            ((DashboardFragment) this.presenter.view).showCountry(this.presenter.selectedCountry);
                        }
                    }
                }

                return;

            case 9:

                // Server list loaded: sets App.serversLoaded, ends the loading state in the view
                // and stores the list. It then optionally filters by country and chooses between
                // the default server, the source tag, sorting and auto-connect.
                List list3 = (List) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();
                App.serversLoaded = true;

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).onLoadingDone();
                }

                this.presenter.servers = list3;
                boolean userPro = this.presenter.connectionRepository.profile.getStatus() == Status.PRO;
                ServerInfo connectCountry = this.presenter.preferences.getConnectCountry();

                // With a country filter or Singapore-only mode, the country is SINGAPORE in that
                // mode, else the stored connect country, else the default one. Matching compares
                // server.getCountry() to countryCode ignoring case, so "AB" matches "ab". Pro
                // users get every server in that country added to hiddenServers and
                // visibleServers; other users get only those with Status.FREE.
                if (VpnState.useCountryFilter() || VpnState.isSingaporeOnly()) {

                    if (VpnState.isSingaporeOnly()) {
                        connectCountry = ServerInfo.SINGAPORE;

                    } else if (connectCountry == null) {
                        connectCountry = this.presenter.preferences.getDefaultCountry();
                    }

                    for (Server server : (List<Server>) this.presenter.servers) {
                        boolean equalsIgnoreCase = server.getCountry().equalsIgnoreCase(connectCountry.countryCode);
                        boolean freeServer = server.getStatus() == Status.FREE;

                        if (userPro && equalsIgnoreCase) {
                            this.presenter.hiddenServers.add(server);
                            this.presenter.visibleServers.add(server);

                        } else if (!userPro && equalsIgnoreCase && freeServer) {
                            this.presenter.hiddenServers.add(server);
                            this.presenter.visibleServers.add(server);
                        }
                    }
                }

                // The rest runs only when the view is attached and the list is non-empty. A null
                // searchQuery becomes empty so the equals tests below cannot throw.
                if (this.presenter.isAttached() && !this.presenter.servers.isEmpty()) {
                    if (this.presenter.searchQuery == null) {
                        this.presenter.searchQuery = "";
                    }
                    // For any query other than default, country or fast, App.defaultServer is
                    // tried first by its IP, and the sourceTag otherwise; a match through
                    // selectServerByName returns early. When a default server is set but not
                    // found, the sourceTag is not tried.
                    if (!this.presenter.searchQuery.equals("default")
                            && !this.presenter.searchQuery.equals("country")
                            && !this.presenter.searchQuery.equals("fast")) {

                        Server defaultServer;
                        if (App.hasDefaultServer && (defaultServer = App.defaultServer) != null) {
                            if (this.presenter.selectServerByName(defaultServer.getIp()) != null) {
                                this.presenter.selectedServer = App.defaultServer;
                                return;
                            }

                        } else if (!TextUtils.isEmpty(this.presenter.sourceTag) && this.presenter.selectServerByName(this.presenter.sourceTag) != null) {
                            return;
                        }

                        // With busy set, App.userConnected false and a connect pending,
                        // sortAndPingServers(true) is called.
                        if (this.presenter.busy && !App.userConnected && App.connectPending) {
                            AppLogHolder.logger.setTag("DashboardPresenterImpl");
                            CrashReporter.logInfo();

                            if (!App.userConnected) {
                                this.presenter.sortAndPingServers(true);
                            }

                        } else if (!this.presenter.autoConnect && !this.presenter.paused || this.presenter.adSettings == null || App.userConnected || !App.connectPending) {

                            // The preceding condition groups as (!autoConnect && !paused) ||
                            // adSettings == null || userConnected || !connectPending, since &&
                            // binds tighter than ||. When it holds, no connection starts. With a
                            // selected server, App.connectPending is cleared, along with the
                            // reconnect flags once the reconnecting state is shown; otherwise
                            // refreshSelectedServer is called.
                            if (this.presenter.selectedServer != null) {
                                if (App.connectPending && App.reconnectPending && this.presenter.pendingReconnect && this.presenter.isAttached()) {
                                    ((DashboardFragment) this.presenter.view).setReconnecting(this.presenter.pendingReconnect);
                                    this.presenter.pendingReconnect = false;
                                    App.reconnectPending = false;
                                }
                                App.connectPending = false;

                            } else {
                                this.presenter.refreshSelectedServer();
                            }

                        } else {
                            // Reached with autoConnect or paused set, ad settings loaded, the user
                            // not connected and a connect pending.
                            this.presenter.connectToDefaultServer();
                            this.presenter.refreshSelectedServer();
                        }

                    } else if (App.userConnected) {

                        // For default, country or fast while App.userConnected is set, the device
                        // IP area shows a fixed string resource instead of an address; getString
                        // failures are only logged.
                        if (this.presenter.isAttached()) {
                            DashboardFragment connectedFragment = (DashboardFragment) this.presenter.view;
                            try {
                                connectedFragment.onDeviceIpLoaded(connectedFragment.getString(2131951618));
                            } catch (Exception e) {
                                AppLogHolder.logCaught();
                            }
                        }

                    } else {

                        // The query here is default, country or fast, and country matches no case,
                        // so it changes nothing. Both handled cases clear searchQuery and the
                        // stored action afterwards, so each launch action is acted on once.
                        String searchQuery = this.presenter.searchQuery;
                        switch (searchQuery) {

                            case "default":
                                // default: updates the connection state, ensures a selected server
                                // and shows reconnecting when a connect is pending, then clears
                                // App.connectPending.
                                this.presenter.updateConnectionState(true, true);

                                if (this.presenter.selectedServer == null) {
                                    this.presenter.refreshSelectedServer();
                                }

                                if (App.connectPending && this.presenter.isAttached()) {
                                    ((DashboardFragment) this.presenter.view).setReconnecting(true);
                                    this.presenter.pendingReconnect = false;
                                }

                                App.connectPending = false;
                                this.presenter.searchQuery = null;
                                this.presenter.preferences.setAction(null);
                                return;

                            case "fast":

                                // fast: loads servers if ad settings are still missing and raises
                                // all three pending flags. It then posts PresenterTask type 2,
                                // which calls connectToDefaultServer, 300 ms later through a
                                // Handler on the current thread's Looper.
                                if (this.presenter.adSettings == null) {
                                    this.presenter.loadServers(false);
                                }

                                App.connectPending = true;
                                App.reconnectPending = true;
                                this.presenter.pendingReconnect = true;
                                new Handler().postDelayed(new PresenterTask(this.presenter,2), 300L);
                                this.presenter.searchQuery = null;
                                this.presenter.preferences.setAction(null);
                                return;
                        }
                    }
                }

                return;

            case 10:

                // Ad settings are kept on the presenter and saved through the ad repository. With
                // servers already present and the user not connected, App.defaultServer is
                // selected when flagged; otherwise a pending connect goes to the default server.
                AdSettings adSettings = (AdSettings) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();
                App.adSettingsLoaded = true;

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).onLoadingDone();
                }

                this.presenter.adSettings = adSettings;
                this.presenter.connectionRepository.adRepository.saveSettings(adSettings);

                if (!this.presenter.servers.isEmpty() && !App.userConnected) {
                    if (App.defaultServer != null && App.hasDefaultServer == true) {
                        this.presenter.setSelectedServer(App.defaultServer);

                    } else if (App.connectPending) {
                        this.presenter.connectToDefaultServer();
                        return;
                    }
                }

                return;

            case 11:
                // Error path that logs the message and refreshes the view.
                Throwable th2 = (Throwable) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logWarning(th2.getLocalizedMessage());

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).refreshState();
                }

                return;

            case 12:
                ConnectEvent event6 = (ConnectEvent) obj;

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).setBusy(true);
                }

                return;

            case 13:

                List list4 = (List) obj;

                // The list is pinged again while key_try_count is below 2, and the count goes up
                // each time: counts 0 and 1 ping and store 1 and 2. At 2, every server whose ping
                // is exactly 0 gets ping 999 and the signal level for 999. The list is persisted
                // in both cases.
                if (this.presenter.preferences.prefs.getInt("key_try_count", 0) < 2) {
                    this.presenter.pingNewServers(list4);
                    SharedPreferences prefs = this.presenter.preferences.prefs;
                    prefs.edit().putInt("key_try_count", prefs.getInt("key_try_count", 0) + 1).apply();

                } else {
                    for (Object obj2 : list4) {

                        Server server = (Server) obj2;
                        if (((double) server.getPing()) == 0.0d) {
                            server.setPing(999.0f);
                            // getClass() only makes a null pinger throw before fromPing is used.
                            this.presenter.pinger.getClass();
                            SignalLevel signal = SignalLevel.fromPing(999.0f);
                            server.setSignal(signal);
                        }
                    }
                }

                ((SubscriptionBag) this.presenter.disposables).add(this.presenter.connectionRepository.toItems((List<Server>) list4));
                return;

            case 14:

                Long l = (Long) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo(l);

                // Ping values are logged in every case but shown only when ping display is enabled
                // in preferences and the view is attached.
                if (this.presenter.preferences.isPingEnabled() && this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).showPing(l);
                }

                return;

            case 15:

                // Only the IP string from DeviceIp reaches the view.
                DeviceIp deviceIp = (DeviceIp) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo(deviceIp.toString());

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).onDeviceIpLoaded(deviceIp.getIp());
                }

                return;

            case 16:

                ConnectEvent event5 = (ConnectEvent) obj;
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();

                if (this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).setConnected(true);
                }

                return;

            // Any unlisted type: obj must be a String for onConnect.
            default:
                this.presenter.onConnect((String) obj);
        }
    }
}
