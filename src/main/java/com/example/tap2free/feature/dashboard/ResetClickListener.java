/*
 * Forwards a debounced tap to onResetButtonClick on the dashboard fragment.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ResetClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public ResetClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Called from the view's click only after the base class's debounce check passes.
     */
    @Override
    public final void doClick(View v) {
        fragment.onResetButtonClick();
    }
}
