package app.dashboard.callbacks;

import com.example.tap2free.feature.dashboard.DashboardFragment;

/**
 * Shows the VPN session time reported by the OpenVPN status callback, on the UI thread.
 */
public final class ElapsedTimeTask implements Runnable {
    private final DashboardFragment fragment;
    private final long timeMs;

    public ElapsedTimeTask(DashboardFragment fragment, long timeMs) {
        this.fragment = fragment;
        this.timeMs = timeMs;
    }

    @Override
    public void run() {
        fragment.showTimer(timeMs);
    }
}
