/*
 * Runs the server list screen as the view side of ServerListPresenter. onViewCreated builds both a
 * flat and a country-grouped adapter from SettingPreferences, attaches one chosen by the
 * "key_group_by_coutry" preference, and only then binds the presenter. The presenter drives the
 * screen through the ServerListView methods: list data, progress, error toasts, PRO dialogs and
 * navigation. Host callbacks for loading and results are captured in onAttach only when the
 * activity implements those interfaces, and every use checks them for null.
 */
package com.example.tap2free.feature.serverlist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import androidx.appcompat.app.AlertDialog;

import app.dashboard.callbacks.DialogDismissListener;
import app.ui.BaseFragment;
import app.ui.SearchTextWatcher;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.util.DateUtils;
import com.example.tap2free.view.ProSelectedDialog;
import com.google.gson.Gson;

import listeners.LoadingListener;
import listeners.MainListener;

import net.tap2free.R;

import relay.SignalRelaySubject;

import com.example.tap2free.data.pojo.Server;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;



import java.util.List;




public class ServerListFragment extends BaseFragment implements ServerListView {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Used as the dialog context by showInfoDialog and openProSelectedMessage; nothing in this
     * class assigns it, so it has to be set before those run.
     */
    public Context context;

    public Repository repository;

    @BindView(R.id.fragment_server_list_recycler_view)
    RecyclerView rv;

    @BindView(R.id.fragment_server_list_progress_bar)
    ProgressBar pb;

    @BindView(R.id.fragment_server_list_tiet_search)
    TextInputEditText tietSearch;

    @BindView(R.id.fragment_server_list_toolbar)
    MaterialToolbar toolbar;

    /**
     * Must be set before onViewCreated: the bound method reference presenter::onItemClick
     * evaluates presenter at once and throws if it is null.
     */
    public ServerListPresenter presenter;
    public MainListener resultHost;
    public LoadingListener navigationHost;
    public ServerListAdapter serverAdapter;
    public CountryAdapter countryAdapter;
    public SettingPreferences prefs;
    /**
     * The list the presenter showed last; the search filters it.
     */
    public List<Server> servers;

    /**
     * Builds an info dialog with only an OK button.
     */
    public final void showInfoDialog() {
        // Set OK button listener
        DialogInterface.OnClickListener okListener = new DialogDismissListener();

        // Creating new alert dialog builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.info_title);
        builder.setMessage(R.string.info_message);

        // Setting OK button
        builder.setPositiveButton(android.R.string.ok, okListener);

        // Showing the dialog
        builder.create().show();
    }

    /**
     * Does nothing while the fragment has no activity, such as after it has been detached.
     */
    public final void showServers(List<Server> servers) {
        if (getActivity() != null) {
            Context activity = getActivity();
            // The key is re-read on every call and must match the one read in onViewCreated; if
            // the setting changed in between, the adapter updated here is not the one attached.
            boolean groupByCountry = activity.getSharedPreferences("preference_setting", Context.MODE_PRIVATE).getBoolean("key_group_by_coutry", true);
            if (groupByCountry) {
                this.countryAdapter.updateServers(servers);
            } else {
                this.serverAdapter.updateServers(servers);
            }
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Each cast is guarded by instanceof, so a host without an interface leaves its field
        // null, and the later methods check for that.
        if (context instanceof LoadingListener) {
            this.navigationHost = (LoadingListener)context;
        }

        if (context instanceof MainListener) {
            this.resultHost = (MainListener)context;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_server_list, container, false);
    }

    /**
     * Both adapters are built before presenter.bindView because showServers dereferences them.
     * Binding them later would risk a NullPointerException.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        prefs = new SettingPreferences(requireContext(), new Gson());
        tietSearch.addTextChangedListener(new SearchTextWatcher(this, 1));
        // Ping is shown only when DateUtils.checkPingUpdateTime accepts the stored ping time. "key_ping_time"
        // reads as 0 when it was never saved.
        serverAdapter = new ServerListAdapter(presenter::onItemClick, DateUtils.checkPingUpdateTime(prefs.preferences.getLong("key_ping_time", 0L)),
                prefs.preferences.getBoolean("key_sort_by_ping", false), prefs.connectServer());

        // The country list is always built with the active indicator on, so active-server points
        // appear whenever a connected server exists.
        countryAdapter = new CountryAdapter(presenter::onItemClick,
                DateUtils.checkPingUpdateTime(prefs.preferences.getLong("key_ping_time", 0L)), prefs.connectServer(), true);

        rv.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Both adapters exist either way, but only the one chosen here is shown until the view is
        // recreated.
        rv.setAdapter(prefs.preferences.getBoolean("key_group_by_coutry", true) ? countryAdapter : serverAdapter);

        presenter.bindView(this);
        // The toolbar's up arrow behaves like the system back button.
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with bindView in onViewCreated, so the presenter stops calling into views that are
        // being destroyed.
        this.presenter.unbindView();
    }

    @Override
    public final void showProgress(boolean visible) {
        int progressBarVisibility = visible ? View.VISIBLE : View.GONE;
        pb.setVisibility(progressBarVisibility);
        // The list uses INVISIBLE rather than GONE, so it keeps its space while the progress bar
        // shows.
        int recyclerViewVisibility = visible ? View.INVISIBLE : View.VISIBLE;
        rv.setVisibility(recyclerViewVisibility);
    }


    @Override
    public final void showNetworkError() {
        showToast(R.string.network_error);
    }

    /**
     * The click is wired in ServerListFragment_ViewBinding through ProAccountClickListener, not by
     * ids on this annotation.
     */
    @OnClick
    public void onGetProAccountButtonClick() {
        this.presenter.onGetProAccountButtonClick();
    }

    public final void refreshView() {}

    @Override
    public final void showList(List<Server> servers) {
        // Stored first so the search filter works on the full list the presenter sent last.
        this.servers = servers;
        showServers(servers);
    }

    @Override
    public final void showGetProMessage() {
        showToast(R.string.get_pro_message);
    }

    /**
     * A free user picked a PRO server: the trial opens the subscription screen.
     */
    @Override
    public final void openProSelectedMessage() {
        new ProSelectedDialog(context) {
            @Override
            public void onTrialClick() {
                openRemoveAdScreen();
            }

            @Override
            public void onFreeClick() {
            }
        }.show();
    }

    @Override
    public final void openDashboardScreen(String serverIp) {
        // A null activity also fails instanceof, so nothing happens while the fragment is
        // detached.
        if (getActivity() instanceof NavigationActivity) {
            ((NavigationActivity) getActivity()).showServerDetails(serverIp);
        }
    }

    @Override
    public final void openRemoveAdScreen() {
        // Null when the host does not implement MainListener, in which case the call is skipped.
        if (this.resultHost != null) {
            this.resultHost.openGetPro();
        }
    }

    @Override
    public final void showGetProAccountDialog() {
        // When purchases are blocked, an info dialog replaces the purchase screen.
        if (SignalRelaySubject.isPurchaseBlocked()) {
            showInfoDialog();
        } else {
            openRemoveAdScreen();
        }
    }

    @Override
    public final void showDialogLoading() {
        if (this.navigationHost != null) {
            this.navigationHost.showLoading();
        }
    }

    @Override
    public final void closeDialogLoading() {
        if (this.navigationHost != null) {
            this.navigationHost.hideLoading();
        }
    }

    @Override
    public final void showDialogError() {
        showToast(R.string.error_receive_data_from_server);
    }
}
