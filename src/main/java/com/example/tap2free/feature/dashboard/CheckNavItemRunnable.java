/*
 * A Runnable that marks the dashboard item as checked in the fragment's navigation drawer, and
 * does nothing while that view is unbound.
 */
package com.example.tap2free.feature.dashboard;

import com.example.tap2free.R;
import com.google.android.material.navigation.NavigationView;

public final class CheckNavItemRunnable implements Runnable {
    public final DashboardFragment fragment;

    public CheckNavItemRunnable(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        NavigationView navView = fragment.navView;
        if (navView != null) {
            navView.setCheckedItem(R.id.menu_dashboard);
        }
    }
}
