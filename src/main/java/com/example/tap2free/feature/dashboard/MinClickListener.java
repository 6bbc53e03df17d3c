/*
 * Forwards a debounced tap to the dashboard fragment's onMinButtonClick.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MinClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public MinClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Repeat taps within the base class's debounce window never reach this method.
     */
    @Override
    public final void doClick(View v) {
        fragment.onMinButtonClick();
    }
}
