/*
 * Receives status and time-tick callbacks from the OpenVPN service through its AIDL stub and moves
 * each onto the UI thread with runOnUiThread. Statuses become a StatusUpdateTask carrying the
 * level, and ticks become a TickTask carrying the time. Both callbacks do nothing when the
 * fragment has no activity.
 */
package app.dashboard.listeners;

import android.app.Activity;

import reporting.CrashReporter;

import com.example.tap2free.feature.dashboard.DashboardFragment;

import de.blinkt.openvpn.api.IOpenVPNStatusCallback;

import base.BaseFragment;

import logging.AppLogHolder;

import tasks.TickTask;

public final class VpnStatusCallback extends IOpenVPNStatusCallback.Stub {
    public final DashboardFragment dashboard;

    public VpnStatusCallback(DashboardFragment dashboardFragment) {
        this.dashboard = dashboardFragment;
    }

    @Override
    public final void newStatus(String uuid, String state, String message, String level) {
        AppLogHolder.logger.setTag("IOpenVPNStatusCallback");
        CrashReporter.logStatus(level);
        // Any exception while posting the status is only logged; timeTick has no such guard.
        try {
            if (this.dashboard.getActivity() != null) {
                this.dashboard.getActivity().runOnUiThread(new StatusUpdateTask(this.dashboard, level, 0));
            }
        } catch (Exception e) {
            AppLogHolder.logCaught();
        }
    }

    @Override
    public final void timeTick(long time) {
        BaseFragment fragment = this.dashboard;
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TickTask(this, time, 2));
        }
    }
}
