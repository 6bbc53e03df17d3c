package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the connect button to onConnectButtonClick on the fragment.
 */
public final class ConnectClickListener extends b_2 {
    public final DashboardFragment fragment;

    public ConnectClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onConnectButtonClick();
    }
}
