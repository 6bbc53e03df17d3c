/*
 * Lets the user pick installed apps from a list and saves the pick. The adapter's FilteredApps set
 * is the single selection shared by row clicks, the select-all box and this fragment, and every
 * edit sets changed and calls refreshSummary. The presenter is bound in onViewCreated, asked to
 * load in onResume, fills the lists through addApps, and is unbound in onDestroyView. Saving
 * stores the set and also writes the unselected packages under "key_vpn_filter_ss".
 */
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

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import actions.NavigationClickListener;

import app.ui.ApiCompat;
import app.ui.AppComparator;
import app.ui.BaseFragment;
import app.ui.MappingFunction;
import app.ui.MatchPredicate;
import app.ui.SearchTextWatcher;

import butterknife.BindView;
import butterknife.OnClick;

import callbacks.MultiCallback;


import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.pojo.FilteredApps;
import com.example.tap2free.data.repo.Repository;
import com.google.gson.Gson;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import common.ScrollChangeListener;

import filter.ScrollToTopClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import net.tap2free.R;


import settings.FilterToggleListener;

public class FilterFragment extends BaseFragment implements FilterView {

    @BindView(R.id.fragment_server_list_toolbar)
    MaterialToolbar toolbar;
    @BindView(R.id.fragment_apps_list_recycler_view)
    RecyclerView rv;
    @BindView(R.id.fragment_filter_save_button)
    Button save;
    @BindView(R.id.fragment_filter_list_progress_bar)
    ProgressBar progressBar;
    @BindView(R.id.fragment_filter_apps_count)
    TextView tvAppsCount;
    @BindView(R.id.fragment_filter_select_text)
    TextView tvSelectText;
    @BindView(R.id.fragment_filter_select_all)
    MaterialCheckBox cbSelectAll;
    @BindView(R.id.fragment_filter_search_edit)
    TextInputEditText etSearch;

    /**
     * Created in onViewCreated; refreshSummary, onResume and addApps dereference it, so they rely
     * on the view having been created first.
     */
    public FilterListAdapter adapter;
    /**
     * Set true by every selection edit; the save button's alpha and onSaveClick read it.
     */
    public boolean changed;
    public Context context;
    public Handler searchHandler;
    public Runnable searchTask;
    public FloatingActionButton scrollToTopFab;
    public FilterPresenter presenter;
    public Repository repository;
    public SettingPreferences preferenceStore;

    // Selects every listed app or clears the selection, depending on the "select all" checkbox.
    public static void onSelectAllChanged(FilterFragment fragment, boolean checked) {
        // Only displayedApps are added, and that list may hold fewer entries than allApps, while
        // unchecking clears the whole set, including apps not shown.
        if (checked) {
            fragment.tvSelectText.setText(fragment.getResources().getString(R.string.unselect));
            FilterListAdapter adapter = fragment.adapter;
            for (ApplicationInfo info : (ArrayList<ApplicationInfo>) adapter.displayedApps) {
                adapter.filter.getApps().add(info.packageName);
            }
            // notifyDataSetChanged rebinds every row, and onBindViewHolder takes each checkbox
            // state from the set, so the boxes follow it.
            adapter.notifyDataSetChanged();
        } else {
            fragment.tvSelectText.setText(fragment.getResources().getString(R.string.select_all));
            FilterListAdapter adapter = fragment.adapter;
            adapter.filter.getApps().clear();
            adapter.notifyDataSetChanged();
        }
        fragment.changed = true;
        fragment.refreshSummary();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_filter_list, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound before onResume calls presenter.load, which reports back through the FilterView
        // methods below.
        presenter.bindView(this);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        searchHandler = new Handler();
        cbSelectAll.setOnCheckedChangeListener(new FilterToggleListener(this, 2));
        etSearch.addTextChangedListener(new SearchTextWatcher(this, 0));
        FragmentActivity activity = getActivity();
        // The saved selection; this app's own package starts out selected until a save without it
        // turns that off.
        preferenceStore = new SettingPreferences(requireContext(), new Gson());
        FilteredApps apps = preferenceStore.filteredApps();
        // The adapter keeps the stored FilteredApps object itself, so rows, click listeners and
        // onSaveClick all read and edit that one instance.
        adapter = new FilterListAdapter(activity, apps);
        adapter.selectionListener = new MultiCallback(this, 3);
        rv.setAdapter(adapter);
        save.setAlpha(changed ? 1.0f : 0.4f);
        // The scroll-to-top button is wired only when both the scroll view and the button exist in
        // the layout; otherwise scrollToTopFab may stay null.
        if (getView() != null) {
            NestedScrollView nestedScrollView = getView().findViewById(R.id.fragment_filter_list_scroll_view);
            if (nestedScrollView != null) {
                scrollToTopFab = getView().findViewById(R.id.fragment_filter_list_fab_scroll_to_top);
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
        ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getView().getWindowToken(), 0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        // After load, the list is sorted with AppComparator and rebound; progressBar is
        // null-checked because unbinding the view sets it to null.
        presenter.load();
        Collections.sort(adapter.displayedApps, new AppComparator(0, adapter));
        adapter.notifyDataSetChanged();
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        refreshSummary();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        presenter.unbindView();
    }

    // The save button is dimmed until something has changed.
    public final void refreshSummary() {
        save.setAlpha(changed ? 1.0f : 0.4f);
        // With 3 selected packages the text is "<b>3</b> " plus the apps string, rendered with the
        // number in bold.
        tvAppsCount.setText(Html.fromHtml("<b>" + adapter.filter.getApps().size() + "</b> " + getResources().getString(R.string.apps)));
    }

    @OnClick
    public void onSaveClick() {
        String vpnFilterSs;
        FragmentActivity fragmentActivity;
        String message;
        // Without an edit, only the no-changes toast is shown and nothing is written.
        if (changed) {
            FilteredApps apps = adapter.filter;
            // The selected set is persisted first; the list derived below is written separately.
            preferenceStore.put(apps);
            // Start from all installed apps and drop the selected ones.
            ArrayList remainingApps = new ArrayList<>(adapter.allApps);
            // Both branches remove every selected package from the copy. The older-platform loop
            // builds the string by hand from each remaining package name followed by a newline, e.g.
            // "a\nb\n" for two apps, and "" when nothing remains.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                for (String packageName : adapter.filter.getApps()) {
                    ApiCompat.removeMatching(remainingApps, new MatchPredicate(0, packageName));
                }
                vpnFilterSs = (String) remainingApps.stream().map(new MappingFunction(0)).collect(ApiCompat.joiningWithNewlines());
            } else {
                for (String packageName : adapter.filter.getApps()) {
                    // Removes every entry with this package name, so duplicates in the copy all
                    // go; a selected name with no installed match removes nothing.
                    Iterator it = remainingApps.iterator();

                    while (it.hasNext()) {
                        if (((ApplicationInfo) it.next()).packageName.equals(packageName)) {
                            it.remove();
                        }
                    }
                }
                vpnFilterSs = "";
                for (ApplicationInfo app : (ArrayList<ApplicationInfo>) remainingApps) {
                    vpnFilterSs = vpnFilterSs + app.packageName + "\n";
                }
            }
            // Example: allApps a, b, c with b selected gives "a\nc\n" from the older-platform
            // loop; apply updates the in-memory preferences at once and writes to disk in the
            // background.
            preferenceStore.preferences.edit().putString("key_vpn_filter_ss", vpnFilterSs).apply();
            // "key_package_off" is turned off only when the package stored under
            // "key_this_package" is not selected; otherwise the flag keeps its value.
            if (!adapter.filter.getApps().contains(preferenceStore.preferences.getString("key_this_package", ""))) {
                preferenceStore.preferences.edit().putBoolean("key_package_off", false).apply();
            }

            fragmentActivity = getActivity();
            message = getResources().getString(R.string.changes_applied);
        } else {
            fragmentActivity = getActivity();
            message = getResources().getString(R.string.no_changes);
        }
        Toast.makeText(fragmentActivity, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void addApps(ArrayList installedApps) {
        // displayedApps backs the rows and allApps is the full list that save subtracts from; no
        // notify happens here, and onResume rebinds after load.
        adapter.displayedApps.addAll(installedApps);
        adapter.allApps.addAll(installedApps);
    }

    @Override
    public final void showDialogLoading() {
        // Null-checked because the binding's unbind sets progressBar to null once the view is
        // gone.
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void closeDialogLoading() {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showNetworkError() {
        showToast(R.string.network_error);
    }

    @Override
    public final void showDialogError() {
        showToast(R.string.error_receive_data_from_server);
    }
}
