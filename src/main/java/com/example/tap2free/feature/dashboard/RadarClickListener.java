/*
 * Forwards a debounced tap to onRadarButtonClick on the dashboard fragment.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RadarClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public RadarClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Any view may be passed; the handler is chosen by this class, not by the view.
     */
    @Override
    public final void doClick(View v) {
        fragment.onRadarButtonClick();
    }
}
