/*
 * Acts as the single host screen: onCreate injects dependencies, binds the loading overlay views,
 * starts the ads SDK, binds itself to the presenter and, on a fresh start, shows the dashboard.
 * Menu-style callbacks from fragments (MainListener, LoadingListener) mostly forward to the
 * presenter, which calls back through the NavigationView methods to open screens, show dialogs or
 * toggle the loading overlay. Screens pushed with showFragment stack up for Back, while
 * replaceFragment empties the stack so the dashboard becomes the root. Static flags on App track
 * visibility across lifecycle callbacks, and refresh actions that arrive by intent mark the
 * dashboard for a refresh.
 */
package com.example.tap2free.feature.naviagation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import about.AboutFragment;

import app.ui2.NavigationDialogListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.tap2free.App;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.faq.FaqFragment;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.removead.RemoveAdFragment;
import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.example.tap2free.feature.settings.SettingFragment;
import com.example.tap2free.util.DateUtils;
import com.google.android.gms.ads.MobileAds;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.gson.Gson;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import de.blinkt.openvpn.core.OpenVPNService;

import listeners.LoadingListener;
import listeners.MainListener;

import navigation.InterstitialCallback;

import net.tap2free.R;

import rate.RateDialog;

import settings.SettingsFragment;

import timber.log.Timber;

/**
 * Hosts the app's screens in R.id.fragment_container and answers presenter callbacks.
 * App.isActivityVisible is set true in onCreate and onResume here and cleared on pause, stop
 * and leave-hint.
 */
public class NavigationActivity extends AppCompatActivity implements HasAndroidInjector, NavigationView, LoadingListener, MainListener {

    /**
     * Used right after AndroidInjection.inject in onCreate, so it must be set by then; this view
     * is bound to it in onCreate and unbound in onDestroy.
     */
    public NavigationPresenter presenter;

    /**
     * Returned by androidInjector() so fragments hosted here can get their dependencies from this
     * activity.
     */
    public DispatchingAndroidInjector<Fragment> fragmentInjector;

    /**
     * Read for the subscription status that decides whether interstitial ads are shown or loaded.
     */
    public Repository repository;

    /**
     * Supplies the ad settings whose interval, in seconds, spaces out interstitials in
     * maybeShowInterstitial.
     */
    public SettingPreferences preferences;

    /**
     * Full-screen loading overlay, set by NavigationActivity_ViewBinding when ButterKnife.bind
     * runs in onCreate and toggled by showLoading and hideLoading.
     */
    @BindView(R.id.cl_loading)
    View loadingView;

    @BindView(R.id.tv_loading)
    TextView loadingText;

    /**
     * Created in onCreate and used there for the immediate update check.
     */
    public AppUpdateManager appUpdateManager;

    public static final Integer RETRY_LIMIT = 4;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so fields are set before any restored fragments
        // attach and ask this activity for their own injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // Binds against the decor view, so R.id.cl_loading and R.id.tv_loading must be in the
        // layout set just above; a missing one makes the binding class throw.
        ButterKnife.bind(this, getWindow().getDecorView());
        // The ads SDK is started here, before any interstitial call in this class.
        MobileAds.initialize(this);

        appUpdateManager = AppUpdateManagerFactory.create(this);

        presenter.bindView(this);

        // Only on a first start: after recreation the fragment manager restores the current screen
        // and its back stack, and a new dashboard here would replace them.
        if (savedInstanceState == null) {
            replaceFragment(new DashboardFragment());
        }

        App.isActivityVisible = true;

        // An immediate update is started when Play reports one.
        appUpdateManager.getAppUpdateInfo().addOnSuccessListener(info -> {
            // Both checks are needed: an available update may still not allow the immediate type,
            // and then no flow is started.
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                    && info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                try {
                    // Request code 123 ties this flow to onActivityResult, which shows a toast
                    // when the flow comes back without RESULT_OK.
                    appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, this, 123);
                } catch (IntentSender.SendIntentException e) {
                    // A failed launch is only logged; the app goes on without updating.
                    Timber.tag("NavigationActivity").e(e);
                }
            }
        });
    }

    /**
     * Handles the two refresh actions: the timer action refreshes with the timer flag set, the
     * notification action without it. Clearing the action after handling keeps onResume, which
     * rereads getIntent(), from running the same refresh on every resume; it also means at most
     * one branch runs per call. A null intent or any other action does nothing.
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
        // getIntent() is not updated here, so this is the only place an intent delivered to the
        // running activity is handled.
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
        App.isActivityVisible = true;
        // Covers the intent that started the activity; intents delivered later go through
        // onNewIntent.
        handleRefreshIntent(getIntent());
    }

    @Override
    public final void onStop() {
        App.isActivityVisible = false;
        // Only stop sets wasStopped here; pause and leave-hint just clear the visibility flag.
        App.wasStopped = true;
        super.onStop();
    }

    @Override
    public final void onUserLeaveHint() {
        // Going Home or switching apps clears visibility before onPause arrives.
        App.isActivityVisible = false;
        super.onUserLeaveHint();
    }

    @Override
    public final AndroidInjector<Object> androidInjector() {
        // The raw cast lets the Fragment injector satisfy the AndroidInjector<Object> return type.
        return (AndroidInjector) fragmentInjector;
    }

    public final void showAboutFragment() {
        showFragment(new AboutFragment());
    }

    @Override
    public final void openServerListScreen() {
        // The list opens first; the ad logic below runs after it, and any exception there is
        // swallowed, leaving the list shown.
        showFragment(new ServerListFragment());
        try {
            // The first-launch time lives in a different preference file from the ad settings JSON
            // read next.
            SharedPreferences userPreferences = getSharedPreferences("servers_preference", Context.MODE_PRIVATE);
            Gson gson = new Gson();
            String adSettingJson = getSharedPreferences("preference_setting", Context.MODE_PRIVATE)
                    .getString("key_ad_setting", "");
            // With no saved settings adSettings is null, the call below throws, and the catch
            // skips the ad.
            AdSettings adSettings = adSettingJson.isEmpty() ? null : gson.fromJson(adSettingJson, AdSettings.class);
            long firstLaunchTime = userPreferences.getLong("key_first_launch", 0);
            // Zero means nothing stored yet, so the current time is saved once and later calls
            // reuse it.
            if (firstLaunchTime == 0) {
                firstLaunchTime = System.currentTimeMillis();
                userPreferences.edit().putLong("key_first_launch", firstLaunchTime).apply();
            }
            // The ad needs both conditions: DateUtils.isLastDays on the first-launch time with
            // getConnectAdsDay() - 1 (e.g. a value of 3 is passed as 2), and getConnectAds() equal
            // to 1.
            if (DateUtils.isLastDays(firstLaunchTime, adSettings.getConnectAdsDay() - 1) && adSettings.getConnectAds() == 1) {
                // PRO subscribers never get this ad.
                if (Status.PRO != repository.loadSubscriptionStatus()) {
                    App.interstitialAd.show(this);
                    App.interstitialAd.setFullScreenContentCallback(new InterstitialCallback(this));
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * With no loaded ad, or for a PRO user, nothing is shown; non-PRO users get a load started so
     * a later call can show one. Otherwise the ad shows only when more than getAdsP() seconds have
     * passed since App.lastAdTime, e.g. with 60 and a last ad 45 s ago, 45000 > 60000 is false; at
     * 61 s it shows and the time is reset.
     */
    public final void maybeShowInterstitial() {
        if (App.interstitialAd == null || Status.PRO == repository.loadSubscriptionStatus()) {
            if (Status.PRO != repository.loadSubscriptionStatus()) {
                App.loadInterstitial();
            }
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        try {
            long timeSinceLastAd = System.currentTimeMillis() - App.lastAdTime;
            // getAdsP() is in seconds and is scaled to milliseconds to match the difference above.
            long adIntervalMillis = preferences.adSettings().getAdsP() * 1000;
            boolean navigateTime = timeSinceLastAd > adIntervalMillis;
            if (navigateTime) {
                App.interstitialAd.show(this);
                // Records the time taken at the start of this method, before show was called.
                App.lastAdTime = currentTimeMillis;
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void showDialogError() {
        try {
            // The overlay is hidden first so the error dialog does not sit over the loading
            // screen.
            hideLoading();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.app_name);
            builder.setMessage(R.string.error_receive_data_from_server);
            builder.setPositiveButton(R.string.ok, new NavigationDialogListener(this, 0));
            builder.create().show();
        } catch (Exception e) {
            Timber.tag("NavigationActivity").e(e);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unbinding after super stops the presenter from calling back into a destroyed view.
        presenter.unbindView();
    }

    @Override
    public final void openFilterScreen() {
        showFragment(new FilterFragment());
    }

    @Override
    public final void openRemoveAdScreen() {
        showFragment(new RemoveAdFragment());
    }

    public final void showPrivacyFragment() {
        showFragment(new SettingsFragment());
    }

    /**
     * Opens the dashboard for one server, passing its ip under argument_server_ip; replaceFragment
     * clears the back stack, so Back does not return to the list.
     */
    public final void showServerDetails(String ip) {
        Bundle args = new Bundle();
        args.putString("argument_server_ip", ip);
        DashboardFragment fragment = new DashboardFragment();
        fragment.setArguments(args);
        replaceFragment(fragment);
    }

    public final void onRemoveAdsClick() {
        openRemoveAdScreen();
    }

    @Override
    public final void showBannerScreen() {
        App.bannerOpened = true;
        startActivity(new Intent(this, BannerActivity.class));
    }

    @Override
    public final void shareAppLink() {
        // Shares the store link as plain text; if no app handles ACTION_SEND, startActivity throws
        // ActivityNotFoundException, which is logged.
        try {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, getString(R.string.market_link));
            share.setType("text/plain");
            startActivity(share);
        } catch (Exception e) {
            Timber.tag("NavigationActivity").e(e);
        }
    }

    public final void sendFeedbackEmail() {
        // The mailto Uri with the address from resources limits the chooser to email apps.
        Intent selectorIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", getString(R.string.email_address), null));
        selectorIntent.putExtra(Intent.EXTRA_SUBJECT, String.format("VPN Unblock feedback. Version %s", "2.168"));
        startActivity(Intent.createChooser(selectorIntent, getString(R.string.send_email)));
    }

    @Override
    public final void hideLoading() {
        try {
            // The catch covers a call before ButterKnife has bound the view, when loadingView is
            // still null.
            loadingView.setVisibility(View.GONE);
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    @Override
    public final void showLoading() {
        try {
            hideLoading();
            loadingText.setText(R.string.loading_server_list);
            loadingView.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Timber.tag("NavigationActivity").e(e);
        }
    }

    @Override
    public final void showSupportUsDialog() {
        new SupportUsDialog(this).show();
    }

    public final void showRateDialog() {
        // Anonymous subclass with an empty body, so it behaves as RateDialog itself.
        new RateDialog(this) {
        }.show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123 && resultCode != Activity.RESULT_OK) {
            Toast.makeText(this, "There were problems installing some updates but we'll try again later", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Replaces the current screen and adds it to the back stack, so Back returns to the previous
     * one. commit() does not allow state loss, so a call after state is saved throws;
     * the error is logged and nothing changes.
     */
    public final void showFragment(Fragment pFragment) {
        try {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, pFragment)
                    .addToBackStack(null)
                    .commit();
        } catch (Exception e) {
            Timber.tag("NavigationActivity").e(e);
        }
    }

    /**
     * Makes the given dashboard the root screen: popping from the first entry inclusive empties
     * the whole stack, e.g. entries [filter, settings] are both removed, then the replace is
     * committed without a back-stack entry, so Back leaves the activity.
     */
    public final void replaceFragment(DashboardFragment pFragment) {
        try {
            FragmentManager fm = getSupportFragmentManager();
            // clear the back stack, its first entry included
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack(fm.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
            fm.beginTransaction()
                    .replace(R.id.fragment_container, pFragment)
                    .commit();
        } catch (Exception e) {
            Timber.tag("NavigationActivity").e(e);
        }
    }

    /**
     * Sets the flags only when the dashboard is the fragment now in the container; any other
     * screen leaves them untouched. The clear_notification request to OpenVPNService is sent in
     * every case.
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
    public final void showUpdateMessage() {
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setMessage(R.string.update_application_text);
        dialog.setPositiveButton(R.string.update_now, new NavigationDialogListener(this, 1));
        AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }

    @Override
    public final void openProSelectedScreen() {
        openRemoveAdScreen();
    }

    @Override
    public final void openConnectionScreen() {
        // Uses replaceFragment rather than showFragment, so returning to the dashboard also
        // empties the back stack.
        replaceFragment(new DashboardFragment());
    }

    @Override
    public final void openSettingScreen() {
        showFragment(new SettingFragment());
    }

    /**
     * The message typed here goes to the backend through the presenter.
     */
    @Override
    public final void showFeedbackDialog() {
        // The lambda reads the field's text only when Send is pressed; Cancel or dismissing sends
        // nothing.
        EditText message = new EditText(this);
        message.setId(R.id.feedback_message);
        message.setHint(R.string.feedback_hint);
        new AlertDialog.Builder(this)
                .setTitle(R.string.menu_feedback)
                .setView(message)
                .setPositiveButton(R.string.send, (dialog, which) -> presenter.onSendFeedbackClick(message.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    @Override
    public final void showSuccessFeedbackMessage() {
        Toast.makeText(this, R.string.feedback_sent, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showDialogLoading() {
        // Dialog-named loading calls reuse the same overlay as showLoading rather than a separate
        // dialog.
        showLoading();
    }

    @Override
    public final void closeDialogLoading() {
        hideLoading();
    }

    @Override
    public final void showNetworkError() {
        Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void showEmpty() {
        // An empty result just hides the overlay, with no message shown.
        hideLoading();
    }

    @Override
    public final void openProUpgrade() {
        // openProUpgrade, openGetPro and openRemoveAds all route to the same presenter call.
        presenter.onRemoveAdItemClick();
    }

    @Override
    public final void showLoadingScreen() {
        showLoading();
    }

    @Override
    public final void openGetPro() {
        presenter.onRemoveAdItemClick();
    }

    @Override
    public final void openServerList() {
        presenter.onServerListItemClick();
    }

    @Override
    public final void openFaq() {
        showFragment(new FaqFragment());
    }

    @Override
    public final void openFeedback() {
        presenter.onFeedbackItemClick();
    }

    @Override
    public final void openRemoveAds() {
        presenter.onRemoveAdItemClick();
    }

    @Override
    public final void openSettings() {
        presenter.onSettingItemClick();
    }

    @Override
    public final void openSupportUs() {
        presenter.onSupportUsItemClick();
    }

    @Override
    public final void openVpnFilter() {
        presenter.onFilterItemClick();
    }
}
