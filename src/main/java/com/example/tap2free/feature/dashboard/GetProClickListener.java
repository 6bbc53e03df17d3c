/*
 * Forwards a debounced tap to onGetProAccountClick on the dashboard fragment.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class GetProClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public GetProClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Debouncing lives in the base class; this override only forwards the tap.
     */
    @Override
    public final void doClick(View v) {
        fragment.onGetProAccountClick();
    }
}
