/*
 * Handles Back on the dashboard. An open start drawer is closed first; otherwise large screens
 * need two presses to finish the activity and other screens finish on the first.
 */
package com.example.tap2free.feature.dashboard;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import app.vpn.VpnState;

import com.example.tap2free.R;

public final class DashboardBackCallback extends OnBackPressedCallback {
    public final DashboardFragment fragment;

    public DashboardBackCallback(DashboardFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        if (fragment.drawer != null) {
            if (fragment.drawer.isDrawerOpen(GravityCompat.START)) {
                fragment.drawer.closeDrawers();
                return;
            }
        }
        boolean isLarge = VpnState.isLargeScreen(fragment.requireContext());
        int count = fragment.backPressCount;
        // backPressCount is never reset here, so on a large screen the first press only queues the
        // hint and any later press finishes.
        if (count != 0 || !isLarge) {
            fragment.requireActivity().finish();
        } else {
            fragment.backPressCount = count + 1;
            fragment.queueMessageRes(R.string.press_again_to_exit);
        }
    }
}
