/*
 * Sends a debounced tap to the dashboard fragment's server-selection handler, the same one
 * ServerPickerClickListener calls.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ArrowClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public ArrowClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Runs only when the base class lets the tap through.
     */
    @Override
    public final void doClick(View v) {
        fragment.onSelectServerButtonClick();
    }
}
