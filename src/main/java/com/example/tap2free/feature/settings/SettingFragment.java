/*
 * Runs the settings screen. It inflates the layout, hands itself to the presenter as its view, and
 * passes each checkbox change on to the matching presenter call, while the presenter pushes stored
 * values back through the show methods. Ping-server mode and min-clients mode are kept mutually
 * exclusive here, and the default-server row is dimmed whenever either one is on. Tapping that row
 * goes to the presenter, which can answer with showServerList, and the server picked in that
 * dialog goes back to the presenter. The presenter is bound in onViewCreated and unbound in
 * onDestroyView, after the inherited teardown.
 */
package com.example.tap2free.feature.settings;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.view.ServerListDialog;
import com.google.gson.Gson;

import app.ui.BaseFragment;

import net.tap2free.R;

import java.util.List;

public class SettingFragment extends BaseFragment implements SettingView {

    @BindView(R.id.fragment_setting_server_name)
    TextView tvServerName;

    @BindView(R.id.fragment_setting_connect_to_startup_cb)
    CheckBox cbStartup;

    @BindView(R.id.fragment_setting_ping_server_cb)
    CheckBox cbPingServer;

    @BindView(R.id.fragment_setting_min_clients_cb)
    CheckBox cbMinClients;

    @BindView(R.id.fragment_setting_disconnect_notify_cb)
    CheckBox cbDisconnectNotify;

    @BindView(R.id.fragment_setting_sort_by_ping)
    CheckBox cbSortByPing;

    @BindView(R.id.fragment_setting_default_server_button)
    LinearLayout llDefServer;

    /**
     * Must be assigned before onViewCreated runs, since that method calls bindView on it.
     */
    SettingPresenter presenter;
    /**
     * Passed as the dialog context in showServerList, while the preferences there are built from
     * requireContext().
     */
    Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_setting, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.bindView(this);
        // Listeners are attached only after bindView, so any setChecked the presenter triggers
        // while binding does not echo back to it.
        cbStartup.setOnCheckedChangeListener(this::onStartupChecked);
        cbPingServer.setOnCheckedChangeListener(this::onPingServerChecked);
        // Min-clients uses a click listener, not a checked-change one, so setChecked on it in code
        // never reaches the presenter. Code that unchecks it must report the change itself, as
        // onPingServerChecked does.
        cbMinClients.setOnClickListener(this::onMinClientsClicked);
        cbDisconnectNotify.setOnCheckedChangeListener(this::onDisconnectNotifyChecked);
        cbSortByPing.setOnCheckedChangeListener(this::onSortByPingChecked);
    }

    // Ping-server and min-clients modes exclude each other; with neither set, the default server applies.
    private void onPingServerChecked(CompoundButton buttonView, boolean isChecked) {
        if (isChecked && cbMinClients.isChecked()) {
            // Unchecking min-clients in code does not fire its click listener, so the presenter is
            // told directly on the next line.
            cbMinClients.setChecked(false);
            presenter.onMinClientsCheckBoxClick(false);
        }
        // Example: turning ping off while min-clients is off leaves both off, so the default row
        // returns to full opacity.
        if (!cbPingServer.isChecked() && !cbMinClients.isChecked()) showDefaultServerLayout(true);
        else showDefaultServerLayout(false);
        presenter.onPingServerCheckBoxClick(isChecked);
    }

    private void onStartupChecked(CompoundButton buttonView, boolean isChecked) {
        presenter.onStartupCheckBoxClick(isChecked);
    }

    private void onMinClientsClicked(View v) {
        presenter.onMinClientsCheckBoxClick(cbMinClients.isChecked());
        if (cbMinClients.isChecked() && cbPingServer.isChecked())
            cbPingServer.setChecked(false);
        if (!cbPingServer.isChecked() && !cbMinClients.isChecked()) showDefaultServerLayout(true);
        else showDefaultServerLayout(false);
    }
    private void onSortByPingChecked(CompoundButton buttonView, boolean isChecked) {
        presenter.onSortByPingCheckBoxClick(isChecked );
    }

    private void onDisconnectNotifyChecked(CompoundButton buttonView, boolean isChecked) {
        presenter.onDisconnectNotifyCheckBoxClick(isChecked);
    }

    @Override
    public void showDisconnectNotify(boolean disconnectNotify) {
        cbDisconnectNotify.setChecked(disconnectNotify);
    }

    @Override
    public void showSortByPing(boolean toSortByPing) {
        cbSortByPing.setChecked(toSortByPing );
    }

    @Override
    public void showStartServer(boolean isSetToStartup) {
        cbStartup.setChecked(isSetToStartup);
    }

    @Override
    public void showPingServer(boolean isPingServer) {
        // setChecked fires onPingServerChecked when the state changes, so a value pushed by the
        // presenter is also reported back to it.
        cbPingServer.setChecked(isPingServer);
        if (isPingServer)
            showDefaultServerLayout(false) ;
    }

    @Override
    public void showFindMinClientsServer(boolean isMinClients) {
        cbMinClients.setChecked(isMinClients);
        if (isMinClients)
            showDefaultServerLayout(false);
    }

    public void showDefaultServerLayout(boolean show) {
        Log.w("log", "showDefault: " + show);
        // An alpha of 1 shows the row as active and 0.2 dims it. The row stays clickable either
        // way.
        llDefServer.setAlpha(show ? 1 : .2f);
        if (show) {
            // Clearing ping fires its checked-change listener, but clearing min-clients does not
            // notify the presenter.
            cbMinClients.setChecked(false);
            cbPingServer.setChecked(false);
        }
    }

    @Override
    public void showDefaultServer(Server server) {
        tvServerName.setText(server.getName());
    }

    @Override
    public void showServerList(List<Server> servers) {
        AlertDialog serverDialog;
        // The settings are read anew for each dialog and supply the current selection and sort
        // flag.
        SettingPreferences settingPreferences = new SettingPreferences(requireContext(), new Gson());

        // The anonymous subclass sends the picked server to the presenter instead of handling it
        // in the dialog.
        serverDialog = new ServerListDialog(
                context, servers, settingPreferences.server(), settingPreferences.isSortByPing()) {

            @Override
            public void onServerSelected(Server server) {
                SettingFragment.this.presenter.onServerItemClick(server);
            }
        };
        serverDialog.show();
    }

    @OnClick
    public void onDefaultServerButtonClick() {
        presenter.onDefaultServerButtonClick();
    }

    @Override
    public void showDialogLoading() {

    }

    @Override
    public void closeDialogLoading() {

    }

    @Override
    public void showNetworkError() {
        showToast(R.string.network_error);
    }

    @Override
    public void showDialogError() {
        showToast(R.string.error_receive_data_from_server);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.unbindView();
    }
}
