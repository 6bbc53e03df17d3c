/*
 * Presenter for the settings screen: on attach it mirrors stored preferences onto the
 * ServerFragment switches, subscribes to bus events and loads the server list, while its setters
 * write preference changes back. attachView fills status, selectedServerInfo and selectedServer
 * before loadServers runs, because the active-VPN branch of loadServers reads selectedServerInfo.
 * Every subscription is added to the shared disposables bag. Group-by-country and sort-by-ping are
 * kept mutually exclusive by their setters.
 */
package app.settings;

import reporting.CrashReporter;
import logging.AppLogHolder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;

import collect.ListCollector;

import base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import callbacks.PresCb;
import data.ServerRepository;
import disposables.DisposableBag;
import mainthread.MainThread;
import mvp.MvpView;
import observers.CallbackObserver;
import prefs.AppEvents;
import prefs.PreferenceStore;
import reactive.EventStream;
import reactive.SingleStream;
import reactive.TaskScheduler;
import rxutil.RxChecks;
import single.SingleCallbackObserver;
import single.SingleOperation;
import single.SingleScheduling;
import threads.BackgroundSchedulers;
import vpn.ServerInfo;
import vpn.VpnState;

public final class SettingPresenter extends BasePresenter {
    /**
     * repository supplies server lists and the stored status; settings wraps the preferences read
     * and written here.
     */
    public final ServerRepository repository;
    public final PreferenceStore settings;

    /**
     * Filled by updateServerInfo; loadServers reads it when the VPN is active.
     */
    public ServerInfo selectedServerInfo;
    public Server selectedServer;
    public Status status;

    public List serverList=new ArrayList<>();


    public SettingPresenter(ServerRepository repository, PreferenceStore settings) {
        this.repository = repository;
        this.settings = settings;
    }

    @Override
    public final void attachView(MvpView view) {
        CrashReporter logger = AppLogHolder.logger;
        logger.tag("SettingPresenter");
        CrashReporter.log();
        super.attachView(view);

        DisposableBag bag = (DisposableBag) disposables;
        // Subscribes to bus events selected by 5 on the IO scheduler and handles them on the main
        // thread with PresenterAction code 8; the observer joins the disposables bag.
        EventStream events = AppEvents.bus.select(5).
        subscribeOn(BackgroundSchedulers.IO).observeOn(MainThread.scheduler());
        CallbackObserver observer = new CallbackObserver(new PresenterAction(this, 8),  new PresCb(3), RxChecks.EMPTY_ACTION);
        events.subscribe(observer);
        bag.add(observer);


        logger.tag("SettingPresenter");
        CrashReporter.log();
        logger.tag("SettingPresenter");
        CrashReporter.log();
        // Status and server info are read before loadServers at the end, which needs
        // selectedServerInfo in its active-VPN branch.
        status=repository.statusStore.getStatus();
        updateServerInfo();
        loadSelectedServer();
        logger.tag("SettingPresenter");
        CrashReporter.log();
        // Each preference below is read with its own default and applied only while the view is
        // attached and the switch exists.
        boolean z=settings.preferences.getBoolean("key_start_vpn", false);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).startVpnSwitch;
            if (button != null) button.setChecked(z);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        z=settings.preferences.getBoolean("key_ping_server", false);
         if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).pingServerSwitch;
            if (button != null) button.setChecked(z);
            // Automatic server choice by ping or by fewest clients disables manual server
            // selection.
            if (z)((ServerFragment) mvpView).setServerSelectionEnabled(false);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        // This flag defaults to true, so with no stored value manual server selection starts
        // disabled.
        z=settings.preferences.getBoolean("key_find_min_clients_server", true);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).minClientsSwitch;
            if (button != null) button.setChecked(z);
            if (z)((ServerFragment) mvpView).setServerSelectionEnabled(false);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        z=settings.preferences.getBoolean("key_disconnect_notify", true);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).disconnectNotifySwitch;
            if (button != null) button.setChecked(z);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        z=settings.preferences.getBoolean("key_sort_by_ping", false);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).sortByPingSwitch;
            if (button != null) button.setChecked(z);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        z=settings.preferences.getBoolean("key_group_by_coutry", true);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).groupByCountrySwitch;
            if (button != null) button.setChecked(z);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        z=settings.preferences.getBoolean("key_eng", false);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).englishSwitch;
            if (button != null) button.setChecked(z);
        }
        logger.tag("SettingPresenter");
        CrashReporter.log();
        ServerFragment fragment = (ServerFragment) mvpView;
        // Tunnel and normal mode switches are set as opposites, and only the panel for the current
        // mode is enabled.
        boolean tunnelMode = settings.isTunnelMode();
        CompoundButton modeButton = fragment.tunnelModeSwitch;
        if (modeButton != null) modeButton.setChecked(tunnelMode);
        modeButton = fragment.normalModeSwitch;
        if (modeButton != null) modeButton.setChecked(!tunnelMode);
        fragment.setViewEnabled(fragment.normalModePanel, !tunnelMode);
        fragment.setViewEnabled(fragment.tunnelModePanel, tunnelMode);
        logger.tag("SettingPresenter");
        CrashReporter.log();
        z=settings.preferences.getBoolean("KEY_ALWAYS_VERTICAL_LAYOUT", false);
        if (isViewAttached()) {
            CompoundButton button = ((ServerFragment) mvpView).verticalLayoutSwitch;
            if (button != null) button.setChecked(z);
        }

        logger.tag("SettingPresenter");
        // In restricted mode the options are disabled and four switches are dimmed to half alpha;
        // otherwise they show at full alpha.
        CrashReporter.log(App.restrictedMode);
        if (isViewAttached()) {
            z = !App.restrictedMode;
            ((ServerFragment) mvpView).setOptionsEnabled(z);
            View view1 = ((ServerFragment) mvpView).verticalLayoutSwitch;
            if (view1 != null) view1.setAlpha(z ? 1f : 0.5f);
            view1 = ((ServerFragment) mvpView).englishSwitch;
            if (view1 != null) view1.setAlpha(z ? 1f : 0.5f);
            view1 = ((ServerFragment) mvpView).minClientsSwitch;
            if (view1 != null) view1.setAlpha(z ? 1f : 0.5f);
            view1 = ((ServerFragment) mvpView).pingServerSwitch;
            if (view1 != null) view1.setAlpha(z ? 1f : 0.5f);
        }
        loadServers();
    }

    @Override
    public final void detachView() {
        super.detachView();
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
    }

    public final void updateServerInfo() {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
         // The title is shown only while the view is attached and the text view exists; the field
         // is updated either way.
         selectedServerInfo = settings.getServerInfo();
        if (isViewAttached()) {
            TextView text = ((ServerFragment) mvpView).serverInfoText;
            if (text != null) text.setText(selectedServerInfo.title);
        }
    }

    public final void loadSelectedServer() {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
        // Stored before the attachment check so the field stays current even with no view.
        selectedServer=settings.getSelectedServer();
        if (isViewAttached())
            ((ServerFragment) mvpView).showServer(this.selectedServer);
    }


    public final void loadServers() {
        // The source depends on VpnState: while active the repository fetches servers for
        // selectedServerInfo, with PresenterAction code 5 in the operation and codes 6 and 7 in
        // the observer; otherwise observeServers(false) is used with codes 9, 0 and 1.
        if (VpnState.isActive()) {
            AppLogHolder.logger.tag("SettingPresenter");
            CrashReporter.log();
            DisposableBag bag = (DisposableBag) disposables;
            // getServers uses selectedServerInfo as last loaded, so a mode change must refresh it
            // first, as setTunnelMode does.
            SingleOperation servers = new SingleOperation(repository.getServers(selectedServerInfo), new PresenterAction(this, 5), 0);
            TaskScheduler io = BackgroundSchedulers.IO;
            RxChecks.requireNonNull(io, "scheduler is null");
            // Both branches wrap the operation with the IO scheduler and then the main-thread
            // scheduler, and add the observer to the bag.
            SingleStream single = new SingleScheduling(new SingleScheduling(servers, io, 3), MainThread.scheduler(), 2);
            SingleCallbackObserver observer = new SingleCallbackObserver(2, new PresenterAction(this, 6), new PresenterAction(this, 7));
            single.subscribe(observer);
            bag.add(observer);
        }
        else {
            AppLogHolder.logger.tag("SettingPresenter");
            CrashReporter.log();
            DisposableBag bag = (DisposableBag) disposables;
            SingleOperation servers = new SingleOperation(new ListCollector(repository.observeServers(false), new ArrayList<>()), new PresenterAction(this, 9), 0);
            TaskScheduler io = BackgroundSchedulers.IO;
            RxChecks.requireNonNull(io, "scheduler is null");
            SingleStream single = new SingleScheduling(new SingleScheduling(servers, io, 3), MainThread.scheduler(), 2);
            SingleCallbackObserver observer = new SingleCallbackObserver(2, new PresenterAction(this, 0), new PresenterAction(this, 1));
            single.subscribe(observer);
            bag.add(observer);
        }
    }


    /**
     * Turning grouping on also turns sort-by-ping off and unchecks its switch;
     * setSortByPing(false) does not call back, so the pair cannot recurse.
     */
    public final void setGroupByCountry(boolean z) {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
        // apply writes the preference asynchronously, so the value is visible in memory at once
        // but persisted later.
        settings.preferences.edit().putBoolean("key_group_by_coutry", z).apply();
         if (z)
            {
                setSortByPing(false);
                CompoundButton button = ((ServerFragment) mvpView).sortByPingSwitch;
                if (button != null) button.setChecked(false);
            }

    }

    public final void setFindMinClientsServer(boolean z) {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
        // Only enabling disables manual selection; turning it off leaves the selection state as it
        // was.
        if (z && isViewAttached())((ServerFragment) mvpView).setServerSelectionEnabled(false);
        settings.preferences.edit().putBoolean("key_find_min_clients_server", z).apply();
    }

    public final void setPingServer(boolean z) {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
        if (z && isViewAttached())((ServerFragment) mvpView).setServerSelectionEnabled(false);
        settings.preferences.edit().putBoolean("key_ping_server", z).apply();
    }

    public final void setTunnelMode(boolean z) {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
        // true stores mode 0 and false stores mode 1; the server info and list are then reloaded
        // for the new mode.
        settings.setTunnelMode(z ? 0 : 1);
        updateServerInfo();
        loadServers();
    }


    public final void setSortByPing(boolean z) {
        AppLogHolder.logger.tag("SettingPresenter");
        CrashReporter.log();
        settings.preferences.edit().putBoolean("key_sort_by_ping", z).apply();
        // Mirror of setGroupByCountry: sorting by ping clears grouping, and
        // setGroupByCountry(false) does not recurse back.
        if (z){
            setGroupByCountry(false);
            CompoundButton button = ((ServerFragment) mvpView).groupByCountrySwitch;
            if (button != null) button.setChecked(false);
        }
    }
}
