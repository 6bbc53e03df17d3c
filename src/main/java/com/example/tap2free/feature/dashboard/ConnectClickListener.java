/*
 * Forwards a debounced tap to the fragment's connect handler, so a quick double tap calls it once.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ConnectClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public ConnectClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The constructor does not check for null, so the fragment passed in must not be null.
     */
    @Override
    public final void doClick(View v) {
        fragment.onConnectButtonClick();
    }
}
