/*
 * Forwards a debounced tap to the dashboard fragment's onDisconnectButtonClick.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DisconnectClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public DisconnectClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The view argument is ignored; this class alone decides which fragment handler runs.
     */
    @Override
    public final void doClick(View v) {
        fragment.onDisconnectButtonClick();
    }
}
