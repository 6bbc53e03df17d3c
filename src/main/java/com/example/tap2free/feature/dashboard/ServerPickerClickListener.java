/*
 * Forwards a debounced tap to onSelectServerButtonClick, the same handler ArrowClickListener uses.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ServerPickerClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public ServerPickerClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Both views share this one selection path.
     */
    @Override
    public final void doClick(View v) {
        fragment.onSelectServerButtonClick();
    }
}
