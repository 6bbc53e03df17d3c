package com.example.tap2free.feature.filter;

import android.content.pm.ApplicationInfo;
import android.view.View;

import callbacks.MultiCallback;

/**
 * Handles a tap on the checkbox itself. The box has already flipped by the time onClick runs, so
 * its new state decides add or remove.
 */
public final class AppCheckBoxClickListener implements View.OnClickListener {
    public final FilterListAdapter adapter;
    public final FilterListAdapter.FilterListViewHolder holder;
    public final ApplicationInfo info;

    public AppCheckBoxClickListener(FilterListAdapter filterListAdapterVar, FilterListAdapter.FilterListViewHolder filterListViewHolderVar, ApplicationInfo applicationInfoVar) {
        adapter = filterListAdapterVar;
        holder = filterListViewHolderVar;
        info = applicationInfoVar;
    }

    @Override
    public final void onClick(final View view) {
        FilterListAdapter filterListAdapter = adapter;
        FilterListAdapter.FilterListViewHolder filterListViewHolder = holder;
        ApplicationInfo applicationInfo = info;
        if (filterListViewHolder.cbSelected.isChecked()) {
            filterListAdapter.filter.getApps().add(applicationInfo.packageName);
        } else {
            filterListAdapter.filter.getApps().remove(applicationInfo.packageName);
        }
        // Assumes the listener is a MultiCallback whose target is the FilterFragment; any other
        // kind makes the casts throw.
        if (filterListAdapter.selectionListener != null) {
            FilterFragment fragment = (FilterFragment) ((MultiCallback) filterListAdapter.selectionListener).target;
            fragment.changed = true;
            fragment.refreshSummary();
        }
    }
}
