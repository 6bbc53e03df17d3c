package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the refill button to onResetButtonClick on the fragment.
 */
public final class ResetClickListener extends b_2 {
    public final DashboardFragment fragment;

    public ResetClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onResetButtonClick();
    }
}
