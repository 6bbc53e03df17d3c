/*
 * Keeps the shared selection set in step with one row's checkbox when the box itself is tapped,
 * then tells the owning fragment the selection changed so its count and save button update.
 */
package com.example.tap2free.feature.filter;

import android.content.pm.ApplicationInfo;
import android.view.View;

import callbacks.MultiCallback;

public final class AppCheckBoxClickListener implements View.OnClickListener {
    public final FilterListAdapter adapter;
    public final FilterListAdapter.FilterListViewHolder holder;
    public final ApplicationInfo info;

    public AppCheckBoxClickListener(FilterListAdapter adapter, FilterListAdapter.FilterListViewHolder holder, ApplicationInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(final View view) {
        // CompoundButton toggles itself before it calls its click listener, so isChecked already
        // holds the new state; adding a package already in the set, or removing one not in it,
        // changes nothing.
        if (holder.cbSelected.isChecked()) {
            adapter.filter.getApps().add(info.packageName);
        } else {
            adapter.filter.getApps().remove(info.packageName);
        }
        if (adapter.selectionListener != null) {
            FilterFragment fragment = (FilterFragment) ((MultiCallback) adapter.selectionListener).target;
            fragment.changed = true;
            fragment.refreshSummary();
        }
    }
}
