/*
 * Runs one of three presenter routines chosen by type. Type 0 is the start-up sequence: it
 * subscribes the account-status stream to DashboardConsumer type 8 and the ping stream to type 14,
 * then shows or hides the pro banner and ensures a country under the country filter. It then reads
 * launch preferences that steer DashboardConsumer type 9, optionally fetches results into types 10
 * and 11, and calls loadServerList. Type 1 applies a pending reconnect to the view; any other
 * value, such as the 2 posted by DashboardConsumer, calls connectToDefaultServer.
 */
package app.dashboard.listeners;

import reporting.CrashReporter;

import android.text.TextUtils;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.dashboard.DashboardFragment;

import errors.ErrorHandler;

import store.ApiHolder;

import utils.VpnState;

import mvp.MvpView;

import disposal.SubscriptionBag;

import streams.EventStream;

import streams.ResultSource;

import streams.TaskScheduler;

import functional.StreamHelpers;

import observers.CallbackObserver;

import operators.Operator;

import operators.ResultObserver;

import background.BackgroundSchedulers;

import mainthread.LooperTaskScheduler;

import mainthread.MainThreadSchedulers;

import logging.AppLogHolder;

public final class PresenterTask implements Runnable {

    public final int type;
    public final DashboardPresenter presenter;

    public PresenterTask(DashboardPresenter dashboardPresenter,int taskType) {
        this.type = taskType;
        this.presenter = dashboardPresenter;
    }

    @Override
    public final void run() {

        switch(this.type) {

            case 0:
                this.presenter.getClass();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();
                // Each stream is built with retry(5), and its observer joins presenter.disposables
                // right after subscribing. Account errors go to ErrorHandler 16, ping errors to
                // ErrorHandler 18, and ping completion to PresenterCallback type 5.
                EventStream accountStream = ApiHolder.accountApi.retry(5).runOn(BackgroundSchedulers.io).deliverOn(MainThreadSchedulers.main());
                CallbackObserver accountObserver = new CallbackObserver(new DashboardConsumer(this.presenter, 8), new ErrorHandler(16), StreamHelpers.NO_OP);
                accountStream.subscribe(accountObserver);
                ((SubscriptionBag) this.presenter.disposables).add(accountObserver);
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();
                EventStream pingStream = ApiHolder.pingApi.retry(5).runOn(BackgroundSchedulers.io).deliverOn(MainThreadSchedulers.main());
                CallbackObserver pingObserver = new CallbackObserver(new DashboardConsumer(this.presenter, 14), new ErrorHandler(18), new PresenterCallback(this.presenter,5));
                pingStream.subscribe(pingObserver);
                ((SubscriptionBag) this.presenter.disposables).add(pingObserver);
                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();
                // The profile status is cached on the presenter; a null status or a detached view
                // skips the banner update.
                this.presenter.userStatus = this.presenter.connectionRepository.profile.getStatus();

                if (this.presenter.isAttached()) {
                    Status userStatus = this.presenter.userStatus;
                    if (userStatus != null) {
                        MvpView attachedView = (MvpView) this.presenter.view;
                        if (attachedView != null) {
                            try {
                                DashboardFragment proFragment = (DashboardFragment) attachedView;
                                try {
                                    boolean isPro = Status.PRO == userStatus;
                                    // The pro banner is only shown to users without a pro account
                                    if (proFragment.proBanner != null) {
                                        // Non-pro users always get VISIBLE (0). Pro users get
                                        // INVISIBLE (4), which keeps the banner's layout space, in
                                        // Singapore-only mode and GONE (8) otherwise.
                                        if (VpnState.isSingaporeOnly()) {
                                            proFragment.proBanner.setVisibility(isPro ? 4 : 0);
                                        } else {
                                            proFragment.proBanner.setVisibility(!isPro ? 0 : 8);
                                        }
                                    }
                                } catch (Exception e) {
                                    AppLogHolder.logCaught();
                                }
                            } catch (Exception e) {
                                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                                CrashReporter.logException();
                            }
                        }
                    }
                }

                // Under the country filter, a missing selection is filled from the default country
                // and written back as the connect country; an existing selection is left
                // untouched.
                if (VpnState.useCountryFilter()) {
                    AppLogHolder.logger.setTag("DashboardPresenterImpl");
                    CrashReporter.logInfo();

                    if (this.presenter.selectedCountry == null) {
                        this.presenter.selectedCountry = this.presenter.preferences.getDefaultCountry();
                        this.presenter.preferences.setConnectCountry(this.presenter.selectedCountry);

                        if (this.presenter.selectedCountry != null && this.presenter.isAttached()) {
                            ((DashboardFragment) this.presenter.view).showCountry(this.presenter.selectedCountry);
                        }
                    }
                }

                AppLogHolder.logger.setTag("DashboardPresenterImpl");
                CrashReporter.logInfo();

                // With no source tag, launch preferences are read. key_action becomes searchQuery
                // and is cleared at once, so it applies a single time. key_start_vpn sets
                // pendingReconnect (default false), key_ping_server sets busy (default false), and
                // key_find_min_clients_server sets paused (default true).
                if (TextUtils.isEmpty(this.presenter.sourceTag)) {
                    this.presenter.searchQuery = this.presenter.preferences.prefs.getString("key_action", "");
                    this.presenter.preferences.setAction(null);
                    AppLogHolder.logger.setTag("DashboardPresenterImpl");
                    CrashReporter.logInfo(this.presenter.searchQuery);
                    AppLogHolder.logger.setTag("DashboardPresenterImpl");
                    CrashReporter.logInfo();
                    this.presenter.pendingReconnect = this.presenter.preferences.prefs.getBoolean("key_start_vpn", false);
                    AppLogHolder.logger.setTag("DashboardPresenterImpl");
                    CrashReporter.logInfo();
                    this.presenter.busy = this.presenter.preferences.prefs.getBoolean("key_ping_server", false);
                    AppLogHolder.logger.setTag("DashboardPresenterImpl");
                    CrashReporter.logInfo();
                    this.presenter.paused = this.presenter.preferences.prefs.getBoolean("key_find_min_clients_server", true);

                    // Only when paused is set does the view refresh and fetchServers run, wrapped
                    // by Operator with the io scheduler and then the main-thread scheduler.
                    // Success goes to DashboardConsumer type 10 and failure to type 11.
                    if (this.presenter.paused) {
                        AppLogHolder.logger.setTag("DashboardPresenterImpl");
                        CrashReporter.logInfo();

                        if (this.presenter.isAttached()) {
                            ((DashboardFragment) this.presenter.view).refreshState();
                        }

                        ResultSource settingsSource = this.presenter.connectionRepository.fetchServers();
                        TaskScheduler ioScheduler = BackgroundSchedulers.io;
                        StreamHelpers.requireNonNull(ioScheduler, "scheduler is null");
                        Operator subscribedSource = new Operator(settingsSource, ioScheduler, 3);
                        LooperTaskScheduler mainScheduler = MainThreadSchedulers.main();
                        ResultSource observedSource = new Operator(subscribedSource, mainScheduler, 2);
                        ResultObserver settingsObserver = new ResultObserver(2, new DashboardConsumer(this.presenter, 10), new DashboardConsumer(this.presenter, 11));
                        observedSource.subscribe(settingsObserver);
                        ((SubscriptionBag) this.presenter.disposables).add(settingsObserver);
                    }

                    // Runs whether or not paused was set.
                    this.presenter.updateConnectionState(true, false);

                } else {
                    // With a source tag, the launch preferences stay unread and the view only gets
                    // the stored search query.
                    DashboardFragment dashboardFragment = (DashboardFragment) this.presenter.view;
                    this.presenter.getClass();
                    dashboardFragment.updateStatus(this.presenter.preferences.getSearchQuery());
                }

                // Every type 0 run ends by loading the server list, on both branches.
                this.presenter.loadServerList();
                return;

            case 1:

                this.presenter.getClass();

                // Same reconnect rule as in DashboardConsumer type 9: the reconnecting state is
                // shown only when both App flags, pendingReconnect and attachment all hold, but
                // App.connectPending is cleared in every case.
                if (App.reconnectPending && App.connectPending && this.presenter.pendingReconnect && this.presenter.isAttached()) {
                    ((DashboardFragment) this.presenter.view).setReconnecting(this.presenter.pendingReconnect);
                    this.presenter.pendingReconnect = false;
                    App.reconnectPending = false;
                }

                App.connectPending = false;
                return;

            default:
                this.presenter.connectToDefaultServer();
        }
    }
}
