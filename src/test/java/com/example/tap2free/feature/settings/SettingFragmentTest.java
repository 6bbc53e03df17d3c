/*
 * Opens the settings screen from the navigation drawer and checks that its checkboxes show and
 * store the preferences. setUp writes ping-server on and least-clients off through
 * SettingPreferences before launching, so the screen starts from known values. Tests then read the
 * same SettingPreferences object to see what each click saved. The last test picks a default
 * server from a dialog listing the backend's free servers.
 */
package com.example.tap2free.feature.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;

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

/** The settings screen through the real fragment, presenter and preferences. */
@RunWith(RobolectricTestRunner.class)
public class SettingFragmentTest {

    private BackendServer backend;
    private NavigationActivity activity;
    /**
     * Writes settings before the launch and reads back what clicks saved.
     */
    private SettingPreferences preferences;

    @Before
    public void setUp() throws Exception {
        Host.newProcess();
        backend = Host.startBackend(0);
        Host.registerVpnService();
        preferences = new SettingPreferences(RuntimeEnvironment.getApplication(), new Gson());
        // Written before launch so that storedSettingsAreShown can check they are displayed.
        preferences.putPingServer(true);
        preferences.putFindMinClientsServer(false);
        activity = Host.launch();
        NavigationView navView = activity.findViewById(R.id.nav_view);
        // Opens settings the way the drawer menu item does; the 500 ms idle lets the fragment
        // attach.
        navView.getMenu().performIdentifierAction(R.id.item_settings, 0);
        Host.idleUntil(() -> false, 500);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Each setting control is a CheckBox looked up on the activity.
     */
    private CheckBox box(int id) {
        return activity.findViewById(id);
    }

    @Test
    public void storedSettingsAreShown() {
        assertTrue(box(R.id.fragment_setting_ping_server_cb).isChecked());
        assertFalse(box(R.id.fragment_setting_min_clients_cb).isChecked());
        // These three were not written in setUp, so they show the values the app starts with: off,
        // on and off.
        assertFalse(box(R.id.fragment_setting_connect_to_startup_cb).isChecked());
        assertTrue(box(R.id.fragment_setting_disconnect_notify_cb).isChecked());
        assertFalse(box(R.id.fragment_setting_sort_by_ping).isChecked());
    }

    @Test
    public void eachToggleIsSaved() {
        // Each click flips the shown state: startup goes from off to on, disconnect notify from on
        // to off, and sort by ping from off to on.
        box(R.id.fragment_setting_connect_to_startup_cb).performClick();
        box(R.id.fragment_setting_disconnect_notify_cb).performClick();
        box(R.id.fragment_setting_sort_by_ping).performClick();
        assertTrue(preferences.startVpn());
        assertFalse(preferences.disconnectNotify());
        assertTrue(preferences.isSortByPing());
    }

    @Test
    public void fastestAndLeastLoadedExcludeEachOther() {
        // Turning least-clients on must turn the fastest-server option off, both in storage and in
        // its checkbox. The reverse click then restores the first state.
        box(R.id.fragment_setting_min_clients_cb).performClick();
        assertTrue(preferences.findMinClientsServer());
        assertFalse(preferences.pingServer());
        assertFalse(box(R.id.fragment_setting_ping_server_cb).isChecked());
        box(R.id.fragment_setting_ping_server_cb).performClick();
        assertTrue(preferences.pingServer());
        assertFalse(preferences.findMinClientsServer());
    }

    @Test
    public void defaultServerIsChosenAmongFreeServers() {
        // Waits until the current default server's name is shown before opening the picker.
        assertTrue(Host.idleUntil(() -> ((TextView) activity.findViewById(R.id.fragment_setting_server_name)).length() > 0, 5000));
        activity.findViewById(R.id.fragment_setting_default_server_button).performClick();
        Host.idleUntil(() -> false, 200);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Looks the dialog's list up by android.R.id.list first, and otherwise finds it by walking
        // the window's views.
        ListView servers = (ListView) dialog.findViewById(android.R.id.list) != null
                ? (ListView) dialog.findViewById(android.R.id.list) : findList(dialog);
        // There are three entries because only the free servers are offered.
        assertEquals(3, servers.getAdapter().getCount());
        // Position 2, the third free server, is United States, New York. The click must both save
        // it and update the name label.
        servers.performItemClick(null, 2, 2);
        assertEquals("United States, New York", preferences.server().getName());
        assertEquals("United States, New York", ((TextView) activity.findViewById(R.id.fragment_setting_server_name)).getText().toString());
    }

    private ListView findList(AlertDialog dialog) {
        return findList(dialog.getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree that returns the first ListView met in child order, or
     * null when there is none.
     */
    private ListView findList(android.view.View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ListView found = findList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
