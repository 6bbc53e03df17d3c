/*
 * Loads the server list for the attached ServerListView and decides what a tap on a server does.
 * bindView starts the load and then reads the subscription status. onItemClick compares that
 * status with the tapped server's status, and then either shows a pro message or stores the server
 * in App and opens the dashboard.
 */
package com.example.tap2free.feature.serverlist;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;
import com.example.tap2free.util.Rx2Utils;

public class ServerListPresenterImpl extends BasePresenter<ServerListView> implements ServerListPresenter {
    private final Repository repository;
    private Status subscriptionStatus;

    public ServerListPresenterImpl(Repository repository) {
        this.repository = repository;
    }

    /**
     * The loading-dialog calls sit in empty try blocks, so a failure there never stops the load.
     * The dialog is closed when the subscription starts and again when a list arrives. App.isRetry
     * is cleared before the request is made.
     */
    private void loadServerList() {
        try {
            view.showDialogLoading();
        } catch (Exception e) {
        }
        App.isRetry = false;
        cd.add(repository.loadServerList()
                .compose(Rx2Utils.runFlowableInBackground())
                .doOnSubscribe(subscription -> {
                    if (isViewAttached()) {
                        view.showProgress(true);
                    }
                    try {
                        view.closeDialogLoading();
                    } catch (Exception e) {
                    }
                })
                .subscribe(servers -> {
                    try {
                        view.closeDialogLoading();
                    } catch (Exception e) {
                    }
                    if (isViewAttached()) {
                        view.showList(servers);
                        view.showProgress(false);
                    }
                }, e -> {
                    // On error the presenter only hides the progress and shows a network error.
                    if (isViewAttached()) {
                        view.showProgress(false);
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void bindView(ServerListView view) {
        super.bindView(view);
        loadServerList();
        subscriptionStatus = repository.loadSubscriptionStatus();
    }

    @Override
    public void onGetProAccountButtonClick() {
        if (isViewAttached()){
            view.showGetProAccountDialog();
        }
    }

    @Override
    public void onItemClick(Server server) {
        if (!isViewAttached()) {
            return;
        }
        // Only a FREE subscriber tapping a non-FREE server is blocked. A FREE user tapping a FREE
        // server, or any user whose status is not FREE, goes to the dashboard with the server's
        // IP. A status still null before bindView counts as not FREE.
        if (subscriptionStatus == Status.FREE && server.getStatus() != Status.FREE) {
            view.openProSelectedMessage();
        } else {
            App.resumeServer = server;
            App.showResumeServer = true;
            view.openDashboardScreen(server.getIp());
        }
    }
}
