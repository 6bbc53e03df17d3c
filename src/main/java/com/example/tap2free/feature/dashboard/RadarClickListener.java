package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the radar button to onRadarButtonClick on the fragment.
 */
public final class RadarClickListener extends b_2 {
    public final DashboardFragment fragment;

    public RadarClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onRadarButtonClick();
    }
}
