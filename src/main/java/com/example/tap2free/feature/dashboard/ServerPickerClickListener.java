package com.example.tap2free.feature.dashboard;

import t2.b_2;

/**
 * Forwards a server-picker tap to onSelectServerButtonClick; the arrow uses the same handler.
 */
public final class ServerPickerClickListener extends b_2 {
    public final DashboardFragment fragment;

    public ServerPickerClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onSelectServerButtonClick();
    }
}
