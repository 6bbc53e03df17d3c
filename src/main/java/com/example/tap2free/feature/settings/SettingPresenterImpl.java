/*
 * Drives the settings screen. When a view is bound, it reads the subscription status and each
 * stored setting, pushes the settings to the view, then loads the server list through the
 * repository's stream. The loaded list is kept in servers, cut down to FREE servers unless the
 * status is PRO, and shown when the default-server button is pressed. Server and checkbox clicks
 * write straight to SettingPreferences, and every view call is guarded by an attachment check or
 * wrapped in a try that swallows errors.
 */
package com.example.tap2free.feature.settings;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;
import com.example.tap2free.util.Rx2Utils;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

public class SettingPresenterImpl extends BasePresenter<SettingView> implements SettingPresenter {

    private final Repository repository;

    private final SettingPreferences preferences;

    /**
     * Starts empty, so onDefaultServerButtonClick does nothing until the first load succeeds with
     * at least one server.
     */
    private List<Server> servers = new ArrayList<>();

    /**
     * Server saved in preferences. Null means none is saved, which lets the first loaded server be
     * displayed as the default instead.
     */
    private Server defaultServer;

    /**
     * Set once per bindView and read inside the list filter, so it must be assigned before
     * loadServerList subscribes.
     */
    private Status subscriptionStatus;

    public SettingPresenterImpl(Repository repository, SettingPreferences preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    @Override
    public void bindView(SettingView view) {
        super.bindView(view);

        // The order matters. The status must be set before the filter reads it, and loadSettings
        // sets defaultServer, which decides whether the first loaded server is displayed.
        loadSubscriptionStatus();
        loadSettings();
        loadServerList();
    }

    private void loadSubscriptionStatus() {
        subscriptionStatus = repository.loadSubscriptionStatus();
    }

    private void loadSettings() {
        loadServer();
        loadStartServer();
        loadPingServer();
        loadFindMinClientsServer();
        loadDisconnectNotify();
        loadSortByPing();
    }

    private void loadServerList() {

        try {
            // Any exception from the view is swallowed, so the load still starts.
            view.showDialogLoading();
        } catch (Exception ignored) {}

        // Takes only the first emitted list, or an empty list if the stream completes without one,
        // then keeps a server if the user is PRO or the server is FREE. For example, with status
        // FREE, a list holding one FREE and one PRO server becomes a list with just the FREE one.
        cd.add(repository
                .loadServerList()
                .first(new ArrayList<>())
                .flatMap(servers -> Flowable.fromIterable(servers)
                        .filter(server -> Status.PRO == subscriptionStatus
                                || Status.FREE == server.getStatus())
                        .toList())
                .compose(Rx2Utils.runSingleInBackground())
                .subscribe(servers -> {
                                    try {
                                        view.closeDialogLoading();
                                    } catch (Exception ignored) {}

                                    // The filtered list replaces the previous one even when no
                                    // view is attached.
                                    this.servers = servers;

                                    // This path runs only when no default was saved. The first
                                    // filtered server is displayed but not written to preferences,
                                    // so it becomes stored only if the user picks it.
                                    if (defaultServer == null && !servers.isEmpty() && isViewAttached()) {
                                        Server server = servers.get(0);
                                        view.showDefaultServer(server);
                                    }
                },
                throwable -> {
                                    // On error the previous list is kept, and the network error is
                                    // shown only to an attached view.
                                    try {
                                        view.closeDialogLoading();
                                    } catch (Exception ignored) {}
                                    if (isViewAttached()) {
                                        view.showNetworkError();

                                    }
                }));
    }

    @Override
    public void onServerItemClick(Server server) {
        // The choice is saved before the attachment check, so it persists even if the view is
        // gone.
        preferences.put(server);

        if (isViewAttached()) {
            view.showDefaultServer(server);
        }
    }

    private void loadServer() {
        defaultServer = preferences.server();

        if (defaultServer != null && isViewAttached()) {
            view.showDefaultServer(defaultServer);
        }
    }

    @Override
    public void onDefaultServerButtonClick() {

        // An empty list means nothing has loaded yet or every server was filtered out, so the tap
        // is ignored.
        if (isViewAttached() && !servers.isEmpty()) {
            view.showServerList(servers);
        }
    }

    @Override
    public void onStartupCheckBoxClick(boolean isClicked) {
        // This boolean overload of put stores the start-up setting, which loadStartServer reads
        // back through startVpn.
        preferences.put(isClicked);
    }

    @Override
    public void onPingServerCheckBoxClick(boolean isClicked) {
        preferences.putPingServer(isClicked);
    }

    @Override
    public void onMinClientsCheckBoxClick(boolean isClicked) {
        preferences.putFindMinClientsServer(isClicked);
    }

    @Override
    public void onDisconnectNotifyCheckBoxClick(boolean isClicked) {
        preferences.putDisconnectNotify(isClicked);
    }

    @Override
    public void onSortByPingCheckBoxClick(boolean isClicked) {
        preferences.putSortByPing(isClicked);
    }

    /**
     * Each of these loaders reads its preference and updates only an attached view, so with no
     * view the value is simply not displayed.
     */
    private void loadSortByPing() {
        if (isViewAttached()) {
            view.showSortByPing(preferences.isSortByPing());
        }
    }

    private void loadStartServer() {
        boolean isStart = preferences.startVpn();
        if (isViewAttached()) {
            view.showStartServer(isStart);
        }
    }

    private void loadPingServer() {
        boolean isPing = preferences.pingServer();
        if (isViewAttached()) {
            view.showPingServer(isPing);
        }
    }

    private void loadFindMinClientsServer() {
        boolean isFindMinClientsServer = preferences.findMinClientsServer();
        if (isViewAttached()) {
            view.showFindMinClientsServer(isFindMinClientsServer);
        }
    }

    private void loadDisconnectNotify() {
        boolean isDisconnectNotify = preferences.disconnectNotify();
        if (isViewAttached()) {
            view.showDisconnectNotify(isDisconnectNotify);
        }
    }
}
