package runnables;

import com.example.tap2free.feature.dashboard.DashboardFragment;

/**
 * Fades the dashboard's message out once it has been shown.
 */
public final class FadeOutTask implements Runnable {
    private final DashboardFragment fragment;
    private final int kind;

    public FadeOutTask(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        DashboardFragment.fadeOutMessage(fragment);
    }
}
