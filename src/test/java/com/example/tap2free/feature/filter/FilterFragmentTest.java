/*
 * Checks the per-app VPN filter screen: the list of installed apps, searching, checking and
 * saving, and that a saved choice reaches the VPN service on the next connect. setUp installs two
 * launchable apps, starts the backend, registers the VPN service, launches the activity and opens
 * the filter from the drawer, then waits for three rows: the two installed apps plus this app
 * itself. Saved choices are read back from the same settings file the app writes.
 */
package com.example.tap2free.feature.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.App;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import backend.Host;
import de.blinkt.openvpn.core.OpenVPNService;
import net.tap2free.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

/** The per-app VPN filter through the real fragment, adapter and presenter. */
@RunWith(RobolectricTestRunner.class)
public class FilterFragmentTest {

    private BackendServer backend;
    /**
     * Kept so the save test can read which apps the service was told to leave out of the tunnel.
     */
    private OpenVPNService vpn;
    private NavigationActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        install("com.example.browser", "Browser");
        install("com.example.mail", "Mail");
        backend = Host.startBackend(0);
        vpn = Host.registerVpnService();
        activity = Host.launch();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        navView.getMenu().performIdentifierAction(R.id.item_vpn_filter, 0);
        Host.idleUntil(() -> false, 300);
        list = activity.findViewById(R.id.fragment_apps_list_recycler_view);
        // Three rows are the two apps installed above plus this app itself, which lists as Free
        // VPN.
        assertTrue(Host.idleUntil(() -> list.getChildCount() == 3, 3000));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Installs a package with a label and a main activity that answers the launcher intent; the
     * launcher filter is what makes the app count as launchable.
     */
    private static void install(String packageName, String label) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Reads the labels of the rows currently bound, in screen order.
     */
    private List<String> rows() {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText().toString());
        }
        return rows;
    }

    private CheckBox box(int row) {
        return list.getChildAt(row).findViewById(R.id.app_selected);
    }

    private SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preference_setting", 0);
    }

    @Test
    public void installedAppsAreListedSelectedFirst() {
        // Only this app is checked at first, and checked apps are sorted ahead of the rest, so the
        // count text starts with 1.
        assertEquals(List.of("Free VPN", "Browser", "Mail"), rows());
        assertTrue(box(0).isChecked());
        assertFalse(box(1).isChecked());
        assertTrue(((TextView) activity.findViewById(R.id.fragment_filter_apps_count)).getText().toString().startsWith("1 "));
    }

    @Test
    public void searchMatchesLabelsAfterThePause() {
        ((TextView) activity.findViewById(R.id.fragment_filter_search_edit)).setText("mai");
        // Of the three labels only Mail contains mai, so the list narrows to one row; the wait
        // gives the search's pause time to pass.
        assertTrue(Host.idleUntil(() -> list.getChildCount() == 1, 2000));
        assertEquals(List.of("Mail"), rows());
    }

    @Test
    public void toggleByBoxOrRowAndSelectAll() {
        // Checks Browser through its box and Mail by tapping its row; tapping the row again
        // unchecks Mail, so box and row both toggle the same state.
        box(1).performClick();
        list.getChildAt(2).performClick();
        assertTrue(box(1).isChecked() && box(2).isChecked());
        list.getChildAt(2).performClick();
        assertFalse(box(2).isChecked());
        ((CheckBox) activity.findViewById(R.id.fragment_filter_select_all)).setChecked(true);
        Host.idleUntil(() -> false, 100);
        assertTrue(box(0).isChecked() && box(1).isChecked() && box(2).isChecked());
        ((CheckBox) activity.findViewById(R.id.fragment_filter_select_all)).setChecked(false);
        Host.idleUntil(() -> false, 100);
        assertFalse(box(0).isChecked() || box(1).isChecked() || box(2).isChecked());
    }

    @Test
    public void saveWritesTheFilterAndTheVpnUsesIt() {
        // Unchecks this app and checks Browser, leaving Browser checked and this app and Mail
        // unchecked.
        box(0).performClick();
        box(1).performClick();
        activity.findViewById(R.id.fragment_filter_save_button).performClick();
        Host.idleUntil(() -> false, 100);
        assertEquals(activity.getString(R.string.changes_applied), ShadowToast.getTextOfLatestToast());
        assertTrue(settings().getString("key_vpn_filter", "").contains("com.example.browser"));
        // The shadowsocks key holds the unchecked packages joined by a newline, while the checked
        // Browser goes into key_vpn_filter.
        assertEquals("net.tap2free\ncom.example.mail", settings().getString("key_vpn_filter_ss", ""));
        assertFalse(settings().getBoolean("key_package_off", true));
        activity.getSupportFragmentManager().popBackStackImmediate();
        Host.idleUntil(() -> false, 300);
        activity.findViewById(R.id.fl_connect).performClick();
        assertTrue(Host.idleUntil(() -> App.connected, 8000));
        // After returning to the dashboard and connecting, the checked app is the only one the
        // OpenVPN service leaves out.
        assertEquals(java.util.Set.of("com.example.browser"), vpn.disallowedApps);
    }

    @Test
    public void saveWithoutChangesSaysSoAndBackReturns() {
        activity.findViewById(R.id.fragment_filter_save_button).performClick();
        assertEquals(activity.getString(R.string.no_changes), ShadowToast.getTextOfLatestToast());
        ((androidx.appcompat.widget.Toolbar) activity.findViewById(R.id.fragment_server_list_toolbar)).getChildAt(1).performClick();
        Host.idleUntil(() -> false, 300);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DashboardFragment);
    }
}
