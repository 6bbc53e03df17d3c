package com.example.tap2free.feature.serverlist;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.a1_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.ui.BaseFragment;

import com.example.tap2free.data.pojo.Server;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import g3.LoadingListener;
import g3.MainListener;

import i3.InfoDialogClickListener;
import i3.SearchTextWatcher;
import i3.ServerListPresenter;
import i3.ServerListView;

import java.util.List;

import m6.PingUtils;

import app.core.AppPreferences;

import app.config.AppRepository;

/**
 * Server list screen. The stored flag "key_group_by_coutry" (default true) selects between the
 * country-grouped adapter and the flat adapter. That key name must stay spelled as it is stored.
 */
public class ServerListFragment extends BaseFragment implements ServerListView {

    public static final int DEFAULT_VALUE = 0;
    public Context context;

    public AppRepository storage;

    @BindView
    RecyclerView rv;

    @BindView
    ProgressBar pb;

    @BindView
    TextInputEditText tietSearch;

    @BindView
    MaterialToolbar toolbar;

    public ServerListPresenter presenter;
    public MainListener resultHost;
    public LoadingListener navigationHost;
    public ServerListAdapter serverAdapter;
    public CountryAdapter countryAdapter;
    public AppPreferences prefs;

    /**
     * Builds an info dialog with only an OK button. The button text and listener are written
     * straight into the alert params before the dialog is created.
     */
    @Override
    public final void showInfoDialog() {
        // Set OK button listener
        DialogInterface.OnClickListener okListener = new InfoDialogClickListener();

        // Creating new alert dialog builder
        s5.b_2 builder = new s5.b_2(context);

        builder.e();
        builder.d();

        // Setting OK button
        AlertController.AlertParams params = builder.a;
        params.k = params.mContext.getText(android.R.string.ok);
        params.l = okListener;

        // Showing the dialog
        builder.a().show();
    }

    /**
     * Results that arrive while the fragment is detached (getActivity null) are dropped. The key
     * and the default true must match the adapter choice in onViewCreated, or the data goes to the
     * adapter that is not attached.
     */
    @Override
    public final void showServers(List<Server> servers) {
        if (getActivity() != null) {
            Context activity = getActivity();
            new q8.i_2();
            boolean groupByCountry = activity.getSharedPreferences("preference_setting", 0).getBoolean("key_group_by_coutry", true);
            if (groupByCountry) {
                this.countryAdapter.updateServers(servers);
            } else {
                this.serverAdapter.updateServers(servers);
            }
        }
    }

    /**
     * Both hosts are optional, since the context may implement either, both or neither. Every call
     * to them checks for null first.
     */
    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof LoadingListener) {
            this.navigationHost = (LoadingListener)context;
        }

        if (context instanceof MainListener) {
            this.resultHost = (MainListener)context;
        }

    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(net.tap2free.R.layout.fragment_server_list, container, false);
    }

    /**
     * Both adapters are built before presenter.attachView because showServers dereferences them.
     * Binding them later would risk a NullPointerException.
     */
    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tietSearch.addTextChangedListener(new SearchTextWatcher(this));
        // Ping is shown only when PingUtils.isRecent accepts the stored ping time. "key_ping_time"
        // reads as 0 when it was never saved.
        serverAdapter = new ServerListAdapter(new a1_2(this, 4), PingUtils.isRecent(prefs.preferences.getLong("key_ping_time", 0L)),
                prefs.preferences.getBoolean("key_sort_by_ping", false), prefs.getConnectServer());

        countryAdapter = new CountryAdapter(new t0.d_2(this, 5),
                PingUtils.isRecent(prefs.preferences.getLong("key_ping_time", 0L)), prefs.getConnectServer(), true);

        rv.setLayoutManager(new LinearLayoutManager(1));
        rv.setAdapter(prefs.preferences.getBoolean("key_group_by_coutry", true) ? countryAdapter : serverAdapter);

        presenter.attachView(this);
        toolbar.setNavigationOnClickListener(new f3.a_2(this, 1));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching here stops the presenter from calling into views that are being released.
        this.presenter.detachView();
    }

    @Override
    public final void notifyHostFinished() {
        if (this.resultHost != null) {
            this.resultHost.finishServerList();
        }

    }

    @Override
    public final void navigateHome() {
        if (this.navigationHost != null) {
            this.navigationHost.navigateHome();
        }

    }

    @Override
    public final void setLoading(boolean visible) {
        // The list becomes INVISIBLE rather than GONE, so it keeps its layout space while the
        // progress bar shows.
        int progressBarVisibility = visible ? View.VISIBLE : View.GONE;
        pb.setVisibility(progressBarVisibility);
        int recyclerViewVisibility = visible ? View.INVISIBLE : View.VISIBLE;
        rv.setVisibility(recyclerViewVisibility);
    }


    @Override
    public final void onLoadingStarted() {
        if (this.navigationHost != null) {
            this.navigationHost.onLoadingStarted();
        }

    }

    @Override
    public final void showNetworkError() {
        showToast(net.tap2free.R.string.network_error);
    }

    @Override
    public final void onQueryChanged(String query) {
        if (this.resultHost != null) {
            this.resultHost.onQueryChanged(query);
        }

    }

    @OnClick
    public void onGetProAccountButtonClick() {
        this.presenter.onGetProAccountClick();
    }

    @Override
    public final void refreshView() {}
}
