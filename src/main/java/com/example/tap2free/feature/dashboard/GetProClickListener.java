package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a tap on the get-pro card to onGetProAccountClick on the fragment.
 */
public final class GetProClickListener extends b_2 {
    public final DashboardFragment fragment;

    public GetProClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onGetProAccountClick();
    }
}
