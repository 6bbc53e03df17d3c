package com.example.tap2free.feature.filter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.l0_2;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import actions.NavigationClickListener;

import app.ui.BaseFragment;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.MultiCallback;

import cc.w_2;

import com.example.tap2free.data.pojo.FilteredApps;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.config.AppRepository;
import common.ScrollChangeListener;
import app.config.ServerMatchFilter;

import filter.AppComparator;
import filter.FilterPresenter;
import filter.FilterView;
import filter.PackageNameMapper;
import filter.ScrollToTopClickListener;
import filter.SearchTextWatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import net.tap2free.R;

import app.core.AppPreferences;

import settings.FilterToggleListener;

/**
 * Screen for picking apps for the VPN filter. The selection lives in adapter.filter and is written
 * to preferences only when save is tapped.
 */
public class FilterFragment extends BaseFragment implements FilterView {

    public static final int ZERO;

    static {
        ZERO = 0;
    }

    @BindView
    MaterialToolbar toolbar;
    @BindView
    RecyclerView rv;
    @BindView
    Button save;
    @BindView
    ProgressBar progressBar;
    @BindView
    TextView tvAppsCount, tvSelectText;
    @BindView
    MaterialCheckBox cbSelectAll;
    @BindView
    TextInputEditText etSearch;

    public FilterListAdapter adapter;
    public boolean changed;
    public Context context;
    public Handler handler;
    public Runnable pendingTask;
    public FloatingActionButton scrollToTopFab;
    public FilterPresenter presenter;
    public AppRepository filterStore;
    public AppPreferences preferenceStore;

    // Selects every listed app or clears the selection, depending on the "select all" checkbox.
    public static void onSelectAllChanged(FilterFragment fragment, boolean checked) {
        if (checked) {
            fragment.tvSelectText.setText(fragment.getResources().getString(R.string.unselect));
            FilterListAdapter adapter = fragment.adapter;
            // Only apps in displayedApps are added; packages already in the set stay, and the set
            // ignores duplicates.
            for (ApplicationInfo info : (ArrayList<ApplicationInfo>) adapter.displayedApps) {
                adapter.filter.getApps().add(info.packageName);
            }
            adapter.d();
        } else {
            fragment.tvSelectText.setText(fragment.getResources().getString(R.string.select_all));
            FilterListAdapter adapter = fragment.adapter;
            // Clears the whole set, including packages not shown in the list and this app's own
            // package.
            adapter.filter.getApps().clear();
            adapter.d();
        }
        fragment.changed = true;
        fragment.refreshSummary();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater2, ViewGroup viewGroup2, Bundle bundle2) {
        return layoutInflater2.inflate(R.layout.fragment_filter_list, viewGroup2, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle2) {
        super.onViewCreated(view, bundle2);
        presenter.attach(this);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        handler = new Handler();
        cbSelectAll.setOnCheckedChangeListener(new FilterToggleListener(this, 2));
        etSearch.addTextChangedListener(new SearchTextWatcher(this));
        FragmentActivity activity = getActivity();
        // An empty stored string means nothing has been saved yet, so the JSON is parsed only when
        // something is present.
        FilteredApps apps = preferenceStore.preferences.getString("key_vpn_filter", "").isEmpty() ? new FilteredApps() : preferenceStore.gson.b(preferenceStore.preferences.getString("key_vpn_filter", ""), FilteredApps.class);
        // The parsed object may have no set, and later add and contains calls need one.
        if (apps.getApps() == null) {
            apps.setApps(new HashSet<>());
        }
        // The flag defaults to true, so this app's own package starts out selected until a save
        // without it turns the flag off.
        if (preferenceStore.preferences.getBoolean("key_package_off", true)) {
            apps.getApps().add(preferenceStore.preferences.getString("key_this_package", ""));
        }
        adapter = new FilterListAdapter(activity, apps);
        adapter.selectionListener = new MultiCallback(this, 3);
        rv.setAdapter(adapter);
        // changed starts false, so the button is dimmed at first.
        save.setAlpha(changed ? 1.0f : 0.4f);
        if (getView() != null) {
            NestedScrollView nestedScrollView = (NestedScrollView) getView().findViewById(R.id.fragment_filter_list_scroll_view);
            if (nestedScrollView != null) {
                scrollToTopFab = (FloatingActionButton) getView().findViewById(R.id.fragment_filter_list_fab_scroll_to_top);
                if (scrollToTopFab != null) {
                    scrollToTopFab.setOnClickListener(new ScrollToTopClickListener(nestedScrollView, 0));
                    nestedScrollView.setOnScrollChangeListener(new ScrollChangeListener(this, 2));
                }
            }
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (progressBar != null) {
            // 0 is View.VISIBLE and 8 is View.GONE.
            progressBar.setVisibility(0);
        }
        // Sorting runs right after load() returns. addApps itself never sorts, so apps appended
        // later stay in arrival order.
        presenter.load();
        Collections.sort(adapter.displayedApps, new AppComparator(adapter));
        adapter.d();
        if (progressBar != null) {
            progressBar.setVisibility(8);
        }
        refreshSummary();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.detach();
    }

    // The save button is dimmed until something has changed.
    public final void refreshSummary() {
        save.setAlpha(changed ? 1.0f : 0.4f);
        // Counts selected packages, not visible rows, so the own package and packages no longer in
        // the list are counted too.
        tvAppsCount.setText(Html.fromHtml("<b>" + adapter.filter.getApps().size() + "</b> " + getResources().getString(R.string.apps)));
    }

    @OnClick
    public void onSaveClick() {
        String vpnFilterSs;
        FragmentActivity fragmentActivity;
        String string;
        if (changed) {
            AppPreferences preferenceStoreVar = preferenceStore;
            FilteredApps apps = adapter.filter;
            // key_vpn_filter holds the selected set as JSON. key_vpn_filter_ss holds the apps left
            // over once the selection is removed from allApps.
            String json = preferenceStoreVar.gson.g(apps);
            preferenceStoreVar.preferences.edit().putString("key_vpn_filter", json).apply();
            AppPreferences preferenceStoreVar2 = preferenceStore;
            FilterListAdapter filterListAdapterVar = adapter;
            // Start from all installed apps and drop the selected ones.
            ArrayList arrayList = new ArrayList<>(filterListAdapterVar.allApps);
            // Both branches remove every selected package from the copy. The older-platform loop
            // builds the string by hand from each remaining app's name followed by a newline, e.g.
            // "a\nb\n" for two apps, and "" when nothing remains.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (String str : filterListAdapterVar.filter.getApps()) {
                    w_2.e(arrayList, new ServerMatchFilter(str, 1));
                }
                vpnFilterSs = (String) arrayList.stream().map(new PackageNameMapper()).collect(l0_2.n());
            } else {
                for (String str2 : filterListAdapterVar.filter.getApps()) {
                    Iterator it = arrayList.iterator();

                    while (it.hasNext()) {
                        if (((ApplicationInfo) it.next()).packageName.equals(str2)) {
                            it.remove();
                        }
                    }
                }
                vpnFilterSs = "";
                for (ApplicationInfo str3 : (ArrayList<ApplicationInfo>) arrayList) {
                    vpnFilterSs = vpnFilterSs + str3.name + "\n";
                }
            }
            preferenceStoreVar2.preferences.edit().putString("key_vpn_filter_ss", vpnFilterSs).apply();
            // Once the own package is missing from a saved selection, the flag goes false so
            // onViewCreated stops re-adding it.
            if (!adapter.filter.getApps().contains(preferenceStore.preferences.getString("key_this_package", ""))) {
                preferenceStore.preferences.edit().putBoolean("key_package_off", false).apply();
            }

            fragmentActivity = getActivity();
            string = getResources().getString(R.string.changes_applied);
        } else {
            fragmentActivity = getActivity();
            string = getResources().getString(R.string.no_changes);
        }
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(fragmentActivity, string, 0).show();
    }

    @Override
    public final void addApps(ArrayList installedApps) {
        // Appends to both lists with no duplicate check, so a repeated call lists the same apps
        // twice.
        adapter.displayedApps.addAll(installedApps);
        adapter.allApps.addAll(installedApps);
    }
}
