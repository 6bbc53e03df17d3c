package com.example.tap2free.feature.naviagation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentManagerImpl;

import about.AboutFragment;

import appupdate.UpdateComponent;
import appupdate.UpdateComponents;
import appupdate.UpdateManager;
import appupdate.UpdateModule;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.removead.RemoveAdFragment;
import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.t8_2;

import app.config.ActionRouter;
import app.config.AppRepository;

import app.core.AppPreferences;

import de.blinkt.openvpn.core.OpenVPNService;

import di.Injector;

import injection.DispatchingInjector;

import injectionsupport.HasFragmentInjector;

import java.io.File;
import java.util.ArrayList;

import json.AdSettingsRepository;

import logging.Logger;

import navigation.InterstitialCallback;
import navigation.LoadingListener;
import navigation.MainListener;
import navigation.NavigationHelper;
import navigation.NavigationListener;
import navigation.NavigationPresenter;
import navigation.ServerErrorClickListener;
import navigation.UpdateClickListener;

import net.tap2free.R;

import rate.RateDialog;

import settings.SettingsFragment;

import app.signal.HomeKeyMonitor;

import tasks.ListenerEntry;
import tasks.MainExecutors;
import tasks.PendingTask;

import app.ui.BaseActivity;
import app.ui.BaseFragment;

import vpnlog.LogFileHandler;

/**
 * Hosts the app's screens in R.id.fragment_container and answers presenter callbacks.
 * App.isActivityVisible is set true only in onCreate here and cleared on pause, stop and
 * leave-hint.
 */
public class NavigationActivity extends BaseActivity implements HasFragmentInjector, NavigationListener, LoadingListener, MainListener {

    public NavigationPresenter presenter;

    public DispatchingInjector<Fragment> fragmentInjector;

    @BindView(R.id.cl_loading)
    View loadingView;

    @BindView(R.id.tv_loading)
    TextView loadingText;

    public AppPreferences adConfig;

    public AppRepository statusManager;

    public UpdateManager appUpdateManager;

    public static final Integer RETRY_LIMIT = 4;

    public NavigationHelper navigationHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that fragments re-created by super.onCreate find
        // fragmentInjector and presenter already set.
        Injector.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binding needs setContentView first, because the views are looked up under the decor
        // view.
        ButterKnife.a(getWindow().getDecorView(), this);
        MobileAds.initialize(this);

        UpdateComponent component;
        // The shared UpdateComponent is built once under the class lock, so two activities cannot
        // each create one. The activity stands in when there is no application context.
        synchronized (UpdateComponents.class) {
            if (UpdateComponents.component == null) {
                Context applicationContext = getApplicationContext();
                UpdateModule module = new UpdateModule(applicationContext == null ? this : applicationContext);
                UpdateComponents.component = new UpdateComponent(module);
            }
            component = UpdateComponents.component;
        }
        appUpdateManager = (UpdateManager) component.managerProvider.get();

        // The view is attached before handleAction so that the presenter can call back into this
        // activity while handling the "action" extra.
        presenter.attachView(this);
        if (getIntent() != null) {
            String action = getIntent().getStringExtra("action");
            if (action != null) {
                presenter.handleAction(action);
            }
        }

        // On recreation the fragment manager restores the previous screens, so adding a dashboard
        // here would create a second one.
        if (savedInstanceState == null) {
            replaceFragment(new DashboardFragment());
        }

        // Start the background thread that writes the VPN log cache into the cache directory
        File cacheDir = getApplicationContext().getCacheDir();
        (de.blinkt.openvpn.core.i_2.i = new HandlerThread("LogFileWriter", 1)).start();
        // HandlerThread.getLooper waits until the thread has started its looper, so start() must
        // come first. The handler then processes messages on that thread, not the main one.
        Message message = (de.blinkt.openvpn.core.i_2.s = new LogFileHandler(de.blinkt.openvpn.core.i_2.i.getLooper()))
                .obtainMessage(102, cacheDir);
        de.blinkt.openvpn.core.i_2.s.sendMessage(message);
        App.isActivityVisible = true;

        HomeKeyMonitor homeKeyMonitor = new HomeKeyMonitor(this);
        homeKeyMonitor.listener = new ReceiverListener();
        registerReceiver(homeKeyMonitor.new Receiver(), homeKeyMonitor.filter);

        // The listener is queued before dispatch so the result is not missed. It runs on
        // MainExecutors.mainThread.
        PendingTask appUpdateInfoTask = appUpdateManager.requestUpdateInfo();
        ActionRouter updateListener = new ActionRouter(this, 3);
        t8_2 mainThread = MainExecutors.mainThread;
        ListenerEntry listenerEntry = new ListenerEntry(mainThread, updateListener);
        appUpdateInfoTask.listeners.enqueue(listenerEntry);
        appUpdateInfoTask.dispatch();
    }

    /**
     * The action is reset to "" after handling. Without that, onResume would re-read the same
     * intent from getIntent() and refresh again. Only one branch can match per call.
     */
    public final void handleRefreshIntent(Intent intent) {
        if (intent != null && intent.getAction() != null) {
            if (intent.getAction().equals("action_refresh_timer")) {
                refreshDashboard(true);
                intent.setAction("");
            }
            if (intent.getAction().equals("action_refresh_timer_notification")) {
                refreshDashboard(false);
                intent.setAction("");
            }
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is not called, so getIntent() in onResume still returns the launch intent. The
        // new intent is handled only here.
        handleRefreshIntent(intent);
    }

    @Override
    public final void onPause() {
        App.isActivityVisible = false;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        handleRefreshIntent(getIntent());
    }

    @Override
    public final void onStop() {
        App.isActivityVisible = false;
        App.wasStopped = true;
        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        App.isActivityVisible = false;
        super.onUserLeaveHint();
    }

    @Override
    public final DispatchingInjector<Fragment> supportFragmentInjector() {
        return fragmentInjector;
    }

    @Override
    public final void showAboutFragment() {
        showFragment(new AboutFragment());
    }

    @Override
    public final void showServerListAndAd() {
        showFragment(new ServerListFragment());
        try {
            SharedPreferences userPreferences = getSharedPreferences("servers_preference", Context.MODE_PRIVATE);
            AdSettingsRepository adSettingsRepository = new AdSettingsRepository();
            String adSettingJson = getSharedPreferences("preference_setting", Context.MODE_PRIVATE)
                    .getString("key_ad_setting", "");
            AdSettings adSettings = adSettingJson.isEmpty() ? null : adSettingsRepository.fromJson(adSettingJson, AdSettings.class);
            long firstLaunchTime = userPreferences.getLong("key_first_launch", 0);
            // 0 means "not yet recorded", so the first call stores the current time and later
            // calls reuse it.
            if (firstLaunchTime == 0) {
                firstLaunchTime = System.currentTimeMillis();
                userPreferences.edit().putLong("key_first_launch", firstLaunchTime).apply();
            }
            if (UpdateComponents.daysPassed(adSettings.getConnectAdsDay() - 1, firstLaunchTime) && adSettings.getConnectAds() == 1) {
                if (Status.PRO != statusManager.getStatus()) {
                    App.interstitialAd.show(this);
                    App.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                }
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void maybeShowInterstitial() {
        if (App.interstitialAd == null || Status.PRO == statusManager.getStatus()) {
            if (Status.PRO != statusManager.getStatus()) {
                App.loadInterstitial();
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            long timeSinceLastAd = System.currentTimeMillis() - App.lastAdTime;
            // AdsP is in seconds. Example: AdsP 60 gives 60000 ms, so an ad shows only when more
            // than 60000 ms have passed. lastAdTime moves only when an ad is shown.
            long adIntervalMillis = adConfig.getSettings().getAdsP() * 1000;
            boolean navigateTime = timeSinceLastAd > adIntervalMillis;
            if (navigateTime) {
                App.interstitialAd.show(this);
                App.lastAdTime = currentTimeMillis;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void showServerError() {
        try {
            hideLoading();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertController.AlertParams params = builder.a;
            params.d = params.a.getText(R.string.app_name);
            builder.b(R.string.error_receive_data_from_server);
            builder.c(R.string.ok, new ServerErrorClickListener(this, 0));
            builder.a().show();
        } catch (Exception e) {
            Logger.tag("NavigationActivity").log(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        presenter.detachView();
    }

    @Override
    public final void showFilter() {
        showFragment(new FilterFragment());
    }

    @Override
    public final void showRemoveAdFragment() {
        showFragment(new RemoveAdFragment());
    }

    @Override
    public final void showPrivacyFragment() {
        showFragment(new SettingsFragment());
    }

    @Override
    public final void showServerDetails(String ip) {
        Bundle args = new Bundle();
        args.putString("argument_server_ip", ip);
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    @Override
    public final void onRemoveAdsClick() {
        showRemoveAdFragment();
    }

    @Override
    public final void openBannerScreen() {
        App.bannerOpened = true;
        startActivity(new Intent(this, BannerActivity.class));
    }

    @Override
    public final void shareApp() {
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.market_link));
            share.setType("text/plain");
            startActivity(share);
        } catch (Exception e) {
            Logger.tag("NavigationActivity").log(e);
        }
    }

    @Override
    public final void sendFeedbackEmail() {
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email_address), null));
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("VPN Unblock feedback. Version %s", "2.168"));
        startActivity(Intent.createChooser(selectorIntent, getString(R.string.send_email)));
    }

    @Override
    public final void hideLoading() {
        try {
            loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            Logger.log(e);
        }
    }

    @Override
    public final void showLoading() {
        try {
            hideLoading();
            loadingText.setText(R.string.loading_server_list);
            loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Logger.tag("NavigationActivity").log(e);
        }
    }

    @Override
    public final void showSupportDialog() {
        new SupportUsDialog(this).show();
    }

    @Override
    public final void showRateDialog() {
        new RateDialog(this, App.rateDialogConfig) {
        }.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request code 123 other than RESULT_OK, including a cancel, shows the
        // toast.
        if (requestCode == 123 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "There were problems installing some updates but we'll try again later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the current screen and adds it to the back stack, so Back returns to the previous
     * one. commitInternal(false) does not allow state loss, so a call after state is saved throws;
     * the error is logged and nothing changes.
     */
    public final void showFragment(BaseFragment pFragment) {
        try {
            FragmentManagerImpl fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            // op 2 replaces the current fragment in the container
            transaction.doAddOp(R.id.fragment_container, pFragment, null, 2);
            if (!transaction.mAllowAddToBackStack) {
                throw new IllegalStateException("This FragmentTransaction is not allowed to be added to the back stack.");
            }
            transaction.mAddToBackStack = true;
            transaction.mName = null;
            transaction.commitInternal(false);
        } catch (Exception e) {
            Logger.tag("NavigationActivity").log(e);
        }
    }

    /**
     * The dashboard is committed without a back-stack entry, so it becomes the root screen.
     */
    public final void replaceFragment(DashboardFragment pFragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            ArrayList<BackStackRecord> backStack = fm.mBackStack;
            // clear the back stack down to its first entry
            if ((backStack != null ? backStack.size() : 0) > 0) {
                fm.P(fm.mBackStack.get(0).getId(), false);
            }
            FragmentManagerImpl fragmentManager = getSupportFragmentManager();
            BackStackRecord transaction = new BackStackRecord(fragmentManager);
            transaction.doAddOp(R.id.fragment_container, pFragment, null, 2);
            transaction.commitInternal(false);
        } catch (Exception e) {
            Logger.tag("NavigationActivity").log(e);
        }
    }

    /**
     * The flags reach the dashboard only if it is the fragment currently in the container. The
     * clear_notification request goes to OpenVPNService every time.
     */
    public final void refreshDashboard(boolean checkTimer) {
        Fragment dashboardFragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (dashboardFragment instanceof DashboardFragment) {
            DashboardFragment fragment = (DashboardFragment) dashboardFragment;
            fragment.refreshPending = true;
            fragment.refreshFromTimer = checkTimer;
        }
        Intent intent = new Intent(this, OpenVPNService.class);
        intent.setAction("clear_notification");
        startService(intent);
    }

    @Override
    public final void showUpdateDialog() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.b(R.string.update_application_text);
        dialog.b(R.string.update_application_text);
        dialog.c(R.string.update_now, new UpdateClickListener(this, 0));
        AlertDialog alertDialog = dialog.a();
        alertDialog.show();
    }
}
