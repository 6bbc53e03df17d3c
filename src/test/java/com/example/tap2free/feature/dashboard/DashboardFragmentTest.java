/*
 * Drives the dashboard the way a user would, through the launched navigation activity, and checks
 * what the screen shows after each tap. Each test starts a fresh process state and a local backend
 * in setUp and stops the backend in tearDown, so no server data or connection is carried from one
 * test to the next. Most tests call launch first, because it waits until the server name has
 * loaded; views and presenter calls made before that point would race the server list. Connection
 * state is read from the shared App.connected flag and from the VPN libraries' own status fields.
 */
package com.example.tap2free.feature.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tap2free.App;
import com.example.tap2free.Preferences;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.github.shadowsocks.Core;
import com.github.shadowsocks.database.PrivateDatabase;

import backend.BackendServer;
import backend.Host;
import de.blinkt.openvpn.core.ConnectionStatus;
import de.blinkt.openvpn.core.VpnStatus;
import net.tap2free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The dashboard's jobs as a user taps them, through the real fragment, presenter, repository and stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class DashboardFragmentTest {

    /**
     * Local backend for this test; tests that stop it early use that to make later network calls
     * fail.
     */
    private BackendServer backend;
    private NavigationActivity activity;
    private DashboardFragment dashboard;

    /**
     * Resets process state before the backend starts, so the backend and VPN service are
     * registered into a clean process.
     */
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

    /**
     * The fragment is found through the container rather than created, so the tests use the
     * instance the activity actually shows. The wait ends only once the server name has text,
     * which means the server list has loaded and a server is selected, for up to 5 s.
     */
    private void launch() {
        activity = Host.launch();
        Fragment screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        dashboard = (DashboardFragment) screen;
        TextView server = text(R.id.tv_server_name);
        assertTrue(Host.idleUntil(() -> server.getText().length() > 0, 5000));
    }

    private TextView text(int id) {
        return activity.findViewById(id);
    }

    /**
     * The condition never holds, so the idle runs its whole 100 ms budget and lets work posted by
     * the click run before the test reads the screen.
     */
    private void click(int id) {
        activity.findViewById(id).performClick();
        Host.idleUntil(() -> false, 100);
    }

    /**
     * Returns false if the message view never shows exactly this string within 8 s, so each caller
     * wraps it in assertTrue.
     */
    private boolean messageShown(int stringId) {
        String message = activity.getString(stringId);
        return Host.idleUntil(() -> text(R.id.tv_message).getText().toString().equals(message), 8000);
    }

    /**
     * Fails the test if App.connected is still false after 8 s, which lets later steps assume a
     * live connection.
     */
    private void connect() {
        click(R.id.fl_connect);
        assertTrue(Host.idleUntil(() -> App.connected, 8000));
    }

    @Test
    public void showsTheSelectedServerAndTheNamesOfAFreeUser() {
        launch();
        assertEquals("Germany, Frankfurt", text(R.id.tv_server_name).getText().toString());
        assertEquals("127.0.0.2", text(R.id.tv_ip).getText().toString());
        assertTrue(((android.widget.ImageView) activity.findViewById(R.id.iv_signal)).getDrawable() != null);
        assertEquals(activity.getString(R.string.get_pro_and_remove_countdown), text(R.id.tv_get_pro_button).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.card_view_get_pro).getVisibility());
    }

    @Test
    public void proUserSeesTheProNames() {
        // Saved before launch so the screen reads PRO status when it first binds.
        new Preferences(RuntimeEnvironment.getApplication()).saveSubscriptionStatus(Status.PRO);
        launch();
        assertEquals(activity.getString(R.string.have_pro), text(R.id.tv_get_pro_button).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.card_view_get_pro).getVisibility());
    }

    @Test
    public void connectsThroughOpenVpnAndDisconnects() {
        launch();
        connect();
        assertEquals(activity.getString(R.string.connected), text(R.id.tv_status).getText().toString());
        // Checks the OpenVPN library's own level as well as the screen label, so the label cannot
        // pass on its own.
        assertEquals(ConnectionStatus.LEVEL_CONNECTED, VpnStatus.lastLevel);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fl_disconnect).getVisibility());
        click(R.id.fl_disconnect);
        assertTrue(Host.idleUntil(() -> VpnStatus.lastLevel == ConnectionStatus.LEVEL_NOTCONNECTED, 5000));
        assertFalse(App.connected);
        assertEquals(activity.getString(R.string.disconnected), text(R.id.tv_status).getText().toString());
    }

    @Test
    public void failedConfigLoadSaysNetworkError() {
        launch();
        // Stopping the backend after launch keeps the already loaded server list but makes the
        // config request fail.
        backend.stop();
        click(R.id.fl_connect);
        assertTrue(messageShown(R.string.network_error));
        assertFalse(App.connected);
    }

    @Test
    public void freeUserCannotUseAProServer() {
        launch();
        // This PRO server is handed straight to the presenter, as if it had been picked in the
        // list, so the free user's refusal is checked both on selection and on connect.
        Server pro = new Server();
        pro.setName("Germany, Berlin");
        pro.setIp("127.0.0.3");
        pro.setStatus(Status.PRO);
        dashboard.presenter.onServerItemClick(pro);
        assertTrue(messageShown(R.string.selected_pro_server));
        click(R.id.fl_connect);
        assertTrue(messageShown(R.string.error_fail_connect_to_pro_server));
        assertFalse(App.connected);
    }

    @Test
    public void shadowsocksChosenOnTheDashboardConnectsWithTheSavedFilterAndDisconnects() {
        // The filter is written to the settings file before launch so the shadowsocks profile can
        // pick it up when it connects.
        RuntimeEnvironment.getApplication().getSharedPreferences("preference_setting", 0).edit()
                .putString("key_vpn_filter_ss", "com.example.browser").apply();
        launch();
        click(R.id.fragment_dashboard_protocol_ss);
        assertFalse(dashboard.preferences.isOpenVpnProtocol());
        click(R.id.fl_connect);
        assertTrue(Host.idleUntil(() -> Core.getState() == Core.CONNECTED, 8000));
        assertTrue(App.connected);
        // The saved package ends up in the selected profile's individual field.
        assertEquals("com.example.browser", PrivateDatabase.profileDao().get(Core.selectedProfile()).individual);
        click(R.id.fl_disconnect);
        assertEquals(Core.STOPPED, Core.getState());
        assertFalse(App.connected);
    }

    @Test
    public void shadowsocksServiceStaysConnectedWhenTheDashboardComesBack() {
        launch();
        // Opens the server list and pops straight back, so the dashboard pauses and resumes; the
        // service field must still be set afterwards.
        click(R.id.iv_arrow);
        activity.getSupportFragmentManager().popBackStackImmediate();
        Host.idleUntil(() -> false, 200);
        assertTrue(dashboard.isResumed());
        assertNotNull(dashboard.shadowsocksConnection.service);
    }

    @Test
    public void radarPicksTheFastestFreeServerButNotWhileConnected() {
        launch();
        // Radar works while disconnected, and the second tap, made after connect, must be refused.
        click(R.id.iv_radar);
        assertTrue(messageShown(R.string.choosed_closest_server));
        connect();
        click(R.id.iv_radar);
        assertTrue(messageShown(R.string.disconnect_before_ping));
    }

    @Test
    public void leastPeopleServerButNotWhileConnected() {
        launch();
        click(R.id.fl_min);
        assertTrue(messageShown(R.string.selected_minimum_client_server));
        assertEquals("127.0.0.2", text(R.id.tv_ip).getText().toString());
        connect();
        click(R.id.fl_min);
        assertTrue(messageShown(R.string.Disconnect_before_use_shortcut));
    }

    @Test
    public void checkIpOpensTheAddress() {
        launch();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("http://myip.vpnservice.example/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // Registers an activity for the view intent so it resolves, and clears earlier starts so
        // the next started activity is the one from this tap.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, browser);
        shadowOf(activity).clearNextStartedActivities();
        click(R.id.tv_check_ip);
        assertEquals("http://myip.vpnservice.example/", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void selectServerOpensTheServerList() {
        launch();
        click(R.id.iv_arrow);
        Host.idleUntil(() -> false, 200);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ServerListFragment);
    }

    @Test
    public void sessionTimeIsShownAndARewardResetsIt() {
        launch();
        connect();
        // The timer must leave its zero reading once connected. After the reward, either 00 : 00 :
        // 01 or 00 : 00 : 00 is accepted, because a second may tick before the check.
        assertTrue(Host.idleUntil(() -> !text(R.id.tv_left_time).getText().toString().equals("00 : 00 : 00"), 5000));
        dashboard.rewardEarnedListener.onUserEarnedReward(null);
        assertTrue(Host.idleUntil(() -> text(R.id.tv_left_time).getText().toString().equals("00 : 00 : 01")
                || text(R.id.tv_left_time).getText().toString().equals("00 : 00 : 00"), 5000));
    }

    @Test
    public void adsReportNoFillAndTheResetButtonSaysSo() {
        launch();
        // With no ad loaded, the ad container stays hidden and both shared ad fields stay null.
        assertEquals(View.GONE, activity.findViewById(R.id.rl_ad_container).getVisibility());
        assertTrue(App.rewardedAd == null && App.interstitialAd == null);
        click(R.id.btn_reset);
        assertTrue(messageShown(R.string.ads_not_loaded));
    }

    @Test
    public void queuedMessagesAreShownInTurn() {
        launch();
        // Both messages are queued at once; the first must appear within 3 s and the second later,
        // within 8 s, so they are shown one after another.
        dashboard.queueMessage("first");
        dashboard.queueMessage("second");
        assertTrue(Host.idleUntil(() -> text(R.id.tv_message).getText().toString().equals("first"), 3000));
        assertTrue(Host.idleUntil(() -> text(R.id.tv_message).getText().toString().equals("second"), 8000));
    }

    @Test
    public void everyTenthConnectAsksForARating() {
        launch();
        // Ten full connect and disconnect cycles; each disconnect is given up to 3 s to clear
        // App.connected before the next connect.
        for (int i = 0; i < 10; i++) {
            connect();
            click(R.id.fl_disconnect);
            Host.idleUntil(() -> !App.connected, 3000);
        }
        assertEquals(10, dashboard.preferences.lastRateUsCounter());
    }

    @Test
    public void installerCheckOnPauseBlocksPurchasesAndStopsTheVpn() {
        launch();
        connect();
        // Called directly on a live connection; it must both drop the connection and block
        // purchases.
        dashboard.verifyAbiAndStop();
        Host.idleUntil(() -> !App.connected, 3000);
        assertFalse(App.connected);
        assertTrue(relay.SignalRelaySubject.isPurchaseBlocked());
    }
}
