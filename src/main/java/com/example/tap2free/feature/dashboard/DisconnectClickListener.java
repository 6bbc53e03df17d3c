package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the disconnect button to onDisconnectButtonClick on the fragment.
 */
public final class DisconnectClickListener extends b_2 {
    public final DashboardFragment fragment;

    public DisconnectClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onDisconnectButtonClick();
    }
}
