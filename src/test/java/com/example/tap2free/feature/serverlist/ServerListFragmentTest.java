/*
 * Drives the server list screen inside a launched NavigationActivity under Robolectric, with a
 * local backend created for each test and stopped after it. Tests reach the list either through
 * open(), which clicks the arrow and waits until rows are laid out, or through newScreen(), which
 * calls the activity's presenter directly. screen() then reports which fragment fills the
 * container after a click. Waiting goes through Host.idleUntil, whose boolean result is asserted
 * wherever a test depends on the condition. The expected names, IPs and counts are the data this
 * backend serves.
 */
package com.example.tap2free.feature.serverlist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.feature.removead.RemoveAdFragment;

import java.util.ArrayList;
import java.util.List;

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

/** The server list screen through the real fragment, adapters, presenter and repository. */
@RunWith(RobolectricTestRunner.class)
public class ServerListFragmentTest {

    /**
     * Backend for the current test, created in setUp and stopped in tearDown.
     */
    private BackendServer backend;
    /**
     * Set by open(), or directly by a test through Host.launch(); screen() and newScreen() read
     * it, so one of these must run first.
     */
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

    /**
     * flatListSortedByARecentPing writes its grouping and sorting keys to this file before the
     * activity launches.
     */
    private SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("preference_setting", 0);
    }

    /**
     * Whatever fragment currently fills fragment_container, used to check which screen a click led
     * to.
     */
    private Fragment screen() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    /**
     * Waits up to 5 s until the adapter has items and the RecyclerView has laid out child rows.
     * Checking only the item count could let names() read an empty list before layout.
     */
    private RecyclerView open() {
        activity = Host.launch();
        activity.findViewById(R.id.iv_arrow).performClick();
        // The condition never holds, so this call only gives the navigation up to 200 ms to
        // settle.
        Host.idleUntil(() -> false, 200);
        RecyclerView list = activity.findViewById(R.id.fragment_server_list_recycler_view);
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0, 5000));
        return list;
    }

    /**
     * Reads view nameId in each attached row, so it covers only the rows laid out, not every
     * adapter item. Grouped rows use R.id.name and flat rows use
     * adapter_server_list_name_text_view.
     */
    private List<String> names(RecyclerView list, int nameId) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(nameId)).getText().toString());
        }
        return names;
    }

    @Test
    public void listLoadsGroupedByCountry() {
        RecyclerView list = open();
        assertTrue(screen() instanceof ServerListFragment);
        // The backend's six servers fold into four country rows, expected here in alphabetical
        // order.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(List.of("Germany", "Japan, Tokyo", "Netherlands, Amsterdam", "United States"), names(list, R.id.name));
    }

    @Test
    public void staleListWithoutBackendSaysNetworkError() {
        activity = Host.launch();
        // Stopped only after launch, so only requests made from here on fail.
        backend.stop();
        // A last load time of 0 makes the saved list as old as it can be, so reopening the screen
        // has to reload from the stopped backend, which ends in the network_error toast.
        new com.example.tap2free.Preferences(RuntimeEnvironment.getApplication()).saveLastLoadTime(0);
        newScreen();
        assertTrue(Host.idleUntil(() -> activity.getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()), 8000));
    }

    /**
     * Opens the server list through the activity's presenter rather than the arrow, waits 200 ms
     * and returns the fragment then in the container.
     */
    private Fragment newScreen() {
        activity.presenter.onServerListItemClick();
        Host.idleUntil(() -> false, 200);
        return screen();
    }

    @Test
    public void flatListSortedByARecentPing() {
        // The flat list is sorted by ping, with the ping time stamped now so the stored pings
        // count as recent.
        settings().edit().putBoolean("key_group_by_coutry", false).putBoolean("key_sort_by_ping", true)
                .putLong("key_ping_time", System.currentTimeMillis()).apply();
        activity = Host.launch();
        List<Server> pinged = new ArrayList<>();
        String[] ips = {"127.0.0.2", "127.0.0.3", "127.0.0.4", "127.0.0.5", "127.0.0.6", "127.0.0.7"};
        float[] pings = {90, 80, 10, 70, 60, 50};
        for (int i = 0; i < ips.length; i++) {
            Server server = new Server();
            server.setIp(ips[i]);
            server.setPing(pings[i]);
            pinged.add(server);
        }
        ((ServerListFragment) newScreen()).repository.updatePing(pinged);
        Host.idleUntil(() -> false, 500);
        // Pops that screen and opens another, so the list is built after the pings are stored.
        activity.getSupportFragmentManager().popBackStackImmediate();
        RecyclerView list = (RecyclerView) ((ServerListFragment) newScreen()).getView().findViewById(R.id.fragment_server_list_recycler_view);
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 6 && list.getChildCount() > 0, 5000));
        assertEquals("Netherlands, Amsterdam", names(list, R.id.adapter_server_list_name_text_view).get(0));
        assertEquals("10ms", ((TextView) list.getChildAt(0).findViewById(R.id.adapter_server_list_ping_text_view)).getText().toString());
    }

    @Test
    public void searchByNameOrCountryAndExpandACountry() {
        RecyclerView list = open();
        TextView search = activity.findViewById(R.id.fragment_server_list_tiet_search);
        // Lowercase "tokyo" still matches "Japan, Tokyo", so the filter ignores case and also
        // matches the city part of the name.
        search.setText("tokyo");
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 1, 3000));
        search.setText("united");
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1, 3000));
        ViewGroup servers = list.getChildAt(0).findViewById(R.id.serverContainer);
        // The first click expands the United States group into its two servers. The second click
        // collapses it, which passes if the container is hidden or emptied.
        list.getChildAt(0).findViewById(R.id.view).performClick();
        assertTrue(Host.idleUntil(() -> ((ViewGroup) list.getChildAt(0).findViewById(R.id.serverContainer)).getChildCount() == 2, 3000));
        list.getChildAt(0).findViewById(R.id.view).performClick();
        assertTrue(Host.idleUntil(() -> ((ViewGroup) list.getChildAt(0).findViewById(R.id.serverContainer)).getVisibility() != View.VISIBLE
                || ((ViewGroup) list.getChildAt(0).findViewById(R.id.serverContainer)).getChildCount() == 0, 3000));
    }

    @Test
    public void pickingAFreeServerOpensTheDashboardWithIt() {
        RecyclerView list = open();
        list.getChildAt(2).findViewById(R.id.view).performClick();
        Host.idleUntil(() -> false, 300);
        assertTrue(screen() instanceof DashboardFragment);
        TextView ip = screen().getView().findViewById(R.id.tv_ip);
        // The IP text can arrive after the fragment switch, so this waits for it before the plain
        // assertion, which reports the actual value if it differs.
        Host.idleUntil(() -> "127.0.0.4".equals(ip.getText().toString()), 5000);
        assertEquals("127.0.0.4", ip.getText().toString());
    }

    @Test
    public void freeUserPickingAProServerGetsTheProMessageAndItsTrialOpensRemoveAds() {
        RecyclerView list = open();
        // Child 1 is Japan, Tokyo. A free user picking it gets a pro-only dialog instead of a
        // connection.
        list.getChildAt(1).findViewById(R.id.view).performClick();
        Host.idleUntil(() -> false, 200);
        android.app.AlertDialog proOnly = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's seven-free-days button leads to RemoveAdFragment.
        proOnly.findViewById(R.id.add_seven_free_days_button).performClick();
        Host.idleUntil(() -> false, 300);
        assertTrue(screen() instanceof RemoveAdFragment);
    }

    @Test
    public void getProButtonIsBehindThePurchaseCheck() {
        open();
        // Leaving the dashboard ran the installer check; this copy comes from no store.
        activity.findViewById(R.id.fragment_server_list_get_pro_account_button).performClick();
        Host.idleUntil(() -> false, 300);
        // The click stays on the list and shows an info dialog instead of opening a purchase
        // screen.
        assertTrue(screen() instanceof ServerListFragment);
        androidx.appcompat.app.AlertDialog info = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
    }
}
