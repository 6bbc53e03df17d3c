/*
 * Handles taps on a whole app row, which the checkbox does not receive, by flipping the checkbox
 * and the shared selection set together, then marking the owning fragment changed and refreshing
 * its summary.
 */
package com.example.tap2free.feature.filter;

import android.content.pm.ApplicationInfo;
import android.view.View;

import callbacks.MultiCallback;

public final class AppRowClickListener implements View.OnClickListener {
    public final FilterListAdapter adapter;
    public final FilterListAdapter.FilterListViewHolder holder;
    public final ApplicationInfo info;

    public AppRowClickListener(FilterListAdapter adapter, FilterListAdapter.FilterListViewHolder holder, ApplicationInfo info) {
        this.adapter = adapter;
        this.holder = holder;
        this.info = info;
    }

    @Override
    public final void onClick(final View view) {
        // Tapping the row toggles the checkbox; a checked box means the app is in the filter.
        if (holder.cbSelected.isChecked()) {
            // setChecked does not fire the checkbox's OnClickListener, so the set is updated by
            // hand here and in the other branch.
            holder.cbSelected.setChecked(false);
            adapter.filter.getApps().remove(info.packageName);
        } else {
            holder.cbSelected.setChecked(true);
            adapter.filter.getApps().add(info.packageName);
        }
        if (adapter.selectionListener != null) {
            // The fragment sets selectionListener to a MultiCallback built from itself, so its
            // target is read back as that FilterFragment.
            FilterFragment fragment = (FilterFragment) ((MultiCallback) adapter.selectionListener).target;
            fragment.changed = true;
            fragment.refreshSummary();
        }
    }
}
