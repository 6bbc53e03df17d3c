package com.example.tap2free.feature.filter;

import android.content.pm.ApplicationInfo;
import android.view.View;

import callbacks.MultiCallback;

/**
 * Handles a tap on the row outside the checkbox. The platform does not flip the box in this case,
 * so the box and the set are both flipped here.
 */
public final class AppRowClickListener implements View.OnClickListener {
    public final FilterListAdapter adapter;
    public final FilterListAdapter.FilterListViewHolder holder;
    public final ApplicationInfo info;

    public AppRowClickListener(FilterListAdapter filterListAdapterVar, FilterListAdapter.FilterListViewHolder filterListViewHolderVar, ApplicationInfo applicationInfoVar) {
        adapter = filterListAdapterVar;
        holder = filterListViewHolderVar;
        info = applicationInfoVar;
    }

    @Override
    public final void onClick(final View view) {
        FilterListAdapter filterListAdapter = adapter;
        FilterListAdapter.FilterListViewHolder filterListViewHolder = holder;
        ApplicationInfo applicationInfo = info;
        // Tapping the row toggles the checkbox; a checked box means the app is in the filter.
        if (filterListViewHolder.cbSelected.isChecked()) {
            // The box is flipped through setChecked, which calls no click listener, so the set is
            // updated only once.
            filterListViewHolder.cbSelected.setChecked(false);
            filterListAdapter.filter.getApps().remove(applicationInfo.packageName);
        } else {
            filterListViewHolder.cbSelected.setChecked(true);
            filterListAdapter.filter.getApps().add(applicationInfo.packageName);
        }
        // Marks the fragment changed so the save button brightens and the count updates.
        if (filterListAdapter.selectionListener != null) {
            FilterFragment fragment = (FilterFragment) ((MultiCallback) filterListAdapter.selectionListener).target;
            fragment.changed = true;
            fragment.refreshSummary();
        }
    }
}
