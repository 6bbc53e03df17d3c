/*
 * Turns the service launch result into dashboard state. The connect timer stops in both cases; the
 * UI then shows connected and VpnStatusProvider is told, or it shows disconnected and queues the
 * network error message.
 */
package results;

import androidx.activity.result.ActivityResultCallback;

import com.example.tap2free.VpnStatusProvider;
import com.example.tap2free.feature.dashboard.DashboardFragment;

import net.tap2free.R;

/**
 * The answer to starting the Shadowsocks service: connected, or the failure message.
 */
public final class LaunchResultCallback implements ActivityResultCallback<Boolean> {
    private final DashboardFragment fragment;
    private final int kind;

    public LaunchResultCallback(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean failed) {
        // Stopped before either branch, so neither outcome leaves the timer running.
        fragment.stopConnectTimer();
        // The Boolean means failure, so true takes the error path; a null value would throw on
        // unboxing.
        if (failed) {
            fragment.setConnectedUi(false);
            fragment.queueMessageRes(R.string.network_error);
        } else {
            fragment.setConnectedUi(true);
            VpnStatusProvider.connect(true);
        }
    }
}
