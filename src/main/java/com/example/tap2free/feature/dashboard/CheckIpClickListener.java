package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the check-ip button to onCheckIpAccountClick on the fragment.
 */
public final class CheckIpClickListener extends b_2 {
    public final DashboardFragment fragment;

    public CheckIpClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onCheckIpAccountClick();
    }
}
