/*
 * Forwards a debounced tap to the dashboard fragment's IP-check handler, onCheckIpAccountClick.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CheckIpClickListener extends DebouncingOnClickListener {
    public final DashboardFragment fragment;

    public CheckIpClickListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * ButterKnife's debounce flag is static, so this tap also briefly blocks taps on the other
     * listeners.
     */
    @Override
    public final void doClick(View v) {
        fragment.onCheckIpAccountClick();
    }
}
