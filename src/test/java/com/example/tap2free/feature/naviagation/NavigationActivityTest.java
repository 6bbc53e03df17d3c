/*
 * Checks the start of the app and the host activity's drawer, toolbar and dialog jobs. setUp gives
 * each test a fresh process state, a local backend and a registered VPN service; tests launch the
 * activity themselves, so a few can change settings or stop the backend before launch. Screen
 * changes are read from the fragment container, dialogs from the most recent shown dialog, and
 * intents from the list of started activities or services.
 */
package com.example.tap2free.feature.naviagation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.test.platform.app.InstrumentationRegistry;

import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.removead.RemoveAdFragment;
import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.example.tap2free.feature.settings.SettingFragment;
import com.google.android.material.navigation.NavigationView;

import backend.BackendServer;
import backend.Host;
import net.tap2free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start and the host screen's drawer jobs, through the real activity, presenter and repository. */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {

    private BackendServer backend;
    private NavigationActivity activity;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        backend = Host.startBackend(0);
        Host.registerVpnService();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void launch() {
        activity = Host.launch();
    }

    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private void drawer(int itemId) {
        NavigationView navView = activity.findViewById(R.id.nav_view);
        navView.getMenu().performIdentifierAction(itemId, 0);
        Host.idleUntil(() -> false, 200);
    }

    /**
     * Pops one screen and checks the dashboard is on top again, so each drawer screen is one level
     * above it.
     */
    private void back() {
        activity.getSupportFragmentManager().popBackStackImmediate();
        Host.idleUntil(() -> false, 200);
        assertTrue(screen() instanceof DashboardFragment);
    }

    @Test
    public void startReachesDashboardWithServerList() {
        launch();
        assertTrue(screen() instanceof DashboardFragment);
        TextView server = activity.findViewById(R.id.tv_server_name);
        assertTrue(Host.idleUntil(() -> server.getText().length() > 0, 5000));
        assertEquals("Germany, Frankfurt", server.getText().toString());
        // One hit shows the server list was fetched once during start.
        assertEquals(1, backend.hits("servers"));
    }

    @Test
    public void comingBackToTheAppMakesItVisibleAgain() {
        launch();
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Pausing and resuming are called directly so the shared visibility flag can be checked on
        // both sides.
        instrumentation.callActivityOnPause(activity);
        assertFalse(App.isActivityVisible);
        instrumentation.callActivityOnResume(activity);
        assertTrue(App.isActivityVisible);
    }

    @Test
    public void drawerOpensEachScreen() {
        launch();
        drawer(R.id.item_server_list);
        assertTrue(screen() instanceof ServerListFragment);
        back();
        drawer(R.id.item_vpn_filter);
        assertTrue(screen() instanceof FilterFragment);
        back();
        drawer(R.id.item_settings);
        assertTrue(screen() instanceof SettingFragment);
        // Going back to the dashboard from settings clears the back stack down to zero entries.
        activity.presenter.onConnectionItemClick();
        Host.idleUntil(() -> false, 200);
        assertTrue(screen() instanceof DashboardFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void drawerOpensRemoveAdsUntilThePurchaseCheckBlocksIt() {
        launch();
        drawer(R.id.item_remove_ad);
        assertTrue(screen() instanceof RemoveAdFragment);
        // Leaving the dashboard runs the installer check; this copy comes from no store.
        activity.presenter.onConnectionItemClick();
        Host.idleUntil(() -> false, 200);
        // The second tap on remove ads must leave the dashboard on top and show a dialog instead.
        drawer(R.id.item_remove_ad);
        assertTrue(screen() instanceof DashboardFragment);
        assertNotNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void feedbackIsSentToTheBackend() {
        launch();
        drawer(R.id.item_feedback);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.feedback_message)).setText("works well");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Waits up to 5 s for the backend to receive the text before checking it and the toast.
        assertTrue(Host.idleUntil(() -> !backend.feedback().isEmpty(), 5000));
        assertEquals("works well", backend.feedback().get(0));
        Host.idleUntil(() -> ShadowToast.getLatestToast() != null, 2000);
        assertEquals(activity.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackWithoutBackendSaysNetworkError() {
        launch();
        // The backend is stopped before the presenter sends the feedback, so the send fails and
        // the network error toast is shown.
        backend.stop();
        activity.presenter.onSendFeedbackClick("hello");
        assertTrue(Host.idleUntil(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()), 5000));
    }

    @Test
    public void splashSaysSoWhenTheBackendIsDown() {
        // Stopped before the splash screen starts, so its first request fails.
        backend.stop();
        org.robolectric.android.controller.ActivityController<com.example.tap2free.feature.splash.SplashActivity> splash =
                org.robolectric.Robolectric.buildActivity(com.example.tap2free.feature.splash.SplashActivity.class).setup();
        TextView message = splash.get().findViewById(R.id.splash_message);
        assertTrue(Host.idleUntil(() -> activityString(R.string.network_error).equals(message.getText().toString()), 8000));
        // No activity is started after the failure, so the splash screen stays on the error.
        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }

    private String activityString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void shareSendsTheStoreLink() {
        launch();
        shadowOf(activity).clearNextStartedActivities();
        androidx.appcompat.widget.Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.getMenu().performIdentifierAction(R.id.action_share, 0);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.market_link), share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void supportUsLeadsToTheRateDialogAndTheStore() {
        launch();
        drawer(R.id.item_support_us);
        Dialog supportUs = ShadowDialog.getLatestDialog();
        // The rate button closes the support dialog and opens the rate dialog, whose positive
        // button opens the store link.
        supportUs.findViewById(R.id.dialog_rate_us_button).performClick();
        Host.idleUntil(() -> false, 200);
        AlertDialog rate = (AlertDialog) ShadowDialog.getLatestDialog();
        assertFalse(supportUs.isShowing());
        shadowOf(activity).clearNextStartedActivities();
        rate.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals(activity.getString(R.string.market_link), shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void tryProBannerOpensForFreeUsersOnly() {
        launch();
        // The first launch of a free user starts the banner. The helper drains the queue of
        // started activities, so the second call sees only what the second launch started.
        assertTrue(startedActivities().contains(BannerActivity.class.getName()));
        App.SHOW_TRY_PRO = true;
        new Preferences(RuntimeEnvironment.getApplication()).saveSubscriptionStatus(Status.PRO);
        launch();
        assertFalse(startedActivities().contains(BannerActivity.class.getName()));
    }

    /**
     * Drains every started-activity intent into one space-separated string, using the class name
     * or, without a component, the action.
     */
    private String startedActivities() {
        StringBuilder names = new StringBuilder();
        Intent next;
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            names.append(next.getComponent() == null ? next.getAction() : next.getComponent().getClassName()).append(' ');
        }
        return names.toString();
    }

    @Test
    public void updatePromptWhenSettingsAskForANewerVersion() {
        launch();
        AdSettings settings = activity.preferences.adSettings();
        // A minimum version of 2.0 is saved into the settings and the handling flag is set, so
        // rebinding the presenter shows the update prompt.
        settings.setMinVersion(2.0);
        activity.preferences.put(settings);
        App.HANDLE_SETTINGS = true;
        activity.presenter.bindView(activity);
        AlertDialog update = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.update_now), update.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        shadowOf(activity).clearNextStartedActivities();
        update.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Host.idleUntil(() -> false, 100);
        // The update button opens a store address that ends with this app's package id.
        assertTrue(shadowOf(activity).getNextStartedActivity().getDataString().endsWith("id=net.tap2free"));
    }

    @Test
    public void loadingOverlayAndServerErrorDialog() {
        launch();
        View loading = activity.findViewById(R.id.cl_loading);
        activity.showLoadingScreen();
        assertEquals(View.VISIBLE, loading.getVisibility());
        // Showing the error dialog also hides the loading overlay; its positive button finishes
        // the activity.
        activity.showDialogError();
        assertEquals(View.GONE, loading.getVisibility());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(Host.idleUntil(activity::isFinishing, 1000));
    }

    @Test
    public void refreshTimerIntentReachesDashboardAndClearsTheNotification() {
        launch();
        // The refresh action is handed to the dashboard as two pending flags rather than run at
        // once.
        activity.onNewIntent(new Intent("action_refresh_timer"));
        DashboardFragment dashboard = (DashboardFragment) screen();
        assertTrue(dashboard.refreshPending);
        assertTrue(dashboard.refreshFromTimer);
        Intent service;
        String actions = "";
        // Drains every started-service intent and collects the actions, so the message on failure
        // lists what was started.
        while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            actions += service.getAction() + " ";
        }
        assertTrue(actions, actions.contains("clear_notification"));
    }
}
