package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the min button to onMinButtonClick on the fragment.
 */
public final class MinClickListener extends b_2 {
    public final DashboardFragment fragment;

    public MinClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onMinButtonClick();
    }
}
