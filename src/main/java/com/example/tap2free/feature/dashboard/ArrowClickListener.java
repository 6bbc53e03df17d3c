package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards an arrow tap to onSelectServerButtonClick; the server picker uses the same handler.
 */
public final class ArrowClickListener extends b_2 {
    public final DashboardFragment fragment;

    public ArrowClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onSelectServerButtonClick();
    }
}
