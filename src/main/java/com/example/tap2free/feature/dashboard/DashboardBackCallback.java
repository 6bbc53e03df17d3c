package com.example.tap2free.feature.dashboard;

import androidx.activity.OnBackPressedCallback;
import androidx.core.view.GravityCompat;

import app.vpn.VpnState;

import com.example.tap2free.R;

public final class DashboardBackCallback extends OnBackPressedCallback {
    public final DashboardFragment fragment;

    public DashboardBackCallback(DashboardFragment fragment) {
        // The callback is enabled from creation, so it handles every back press until disabled.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public final void handleOnBackPressed() {
        DashboardFragment frag = fragment;
        if (frag.drawer != null) {
            // When this check passes, back is consumed here and backPressCount is left unchanged.
            if (frag.drawer.isDrawerOpen(GravityCompat.START)) {
                frag.drawer.closeDrawers();
                return;
            }
        }
        boolean isLarge = VpnState.isLargeScreen(frag.requireContext());
        int count = frag.backPressCount;
        // Small screens finish on the first press. Large screens need a second one. The count is
        // never reset here, so after one message every later press finishes.
        if (count != 0 || !isLarge) {
            frag.requireActivity().finish();
        } else {
            frag.backPressCount = count + 1;
            frag.queueMessageRes(R.string.press_again_to_exit);
        }
    }
}
