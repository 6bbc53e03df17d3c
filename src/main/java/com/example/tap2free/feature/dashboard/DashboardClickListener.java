/*
 * Handles two dashboard click kinds chosen by the action index. Index 0 starts a connect, and any
 * other value checks the protocol options.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;

import net.tap2free.R;

public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // The connect button is hidden before any presenter work, so the UI already
                // shows progress.
                if (fragment.flConnect != null) {
                    fragment.flConnect.setVisibility(View.GONE);
                }
                fragment.onConnectButtonClick();
                // Focus moves to the disconnect button because the focused connect button has just
                // been hidden.
                if (fragment.flDisconnect != null) {
                    fragment.flDisconnect.requestFocus();
                }
                return;
            }
            default: {
                // When the first protocol radio is disabled, the pro_disabled message is queued
                // instead.
                if (!fragment.rgProtocol.getChildAt(0).isEnabled()) {
                    fragment.queueMessageRes(R.string.pro_disabled);
                    return;
                }
                return;
            }
        }
    }
}
