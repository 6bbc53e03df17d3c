package handlers;

import android.os.RemoteException;

import com.example.tap2free.App;
import com.example.tap2free.VpnStatusProvider;
import com.example.tap2free.feature.dashboard.DashboardFragment;

import de.blinkt.openvpn.core.ConnectionStatus;

/**
 * Moves the dashboard to the OpenVPN level just reported, on the UI thread: connected, or back to
 * disconnected; a failed authentication is a failed connect. The connecting levels keep the
 * connecting animation running.
 */
public final class StatusUpdateTask implements Runnable {
    private final int kind;
    private final DashboardFragment fragment;
    private final String level;

    public StatusUpdateTask(int kind, DashboardFragment fragment, String level) {
        this.kind = kind;
        this.fragment = fragment;
        this.level = level;
    }

    @Override
    public void run() {
        ConnectionStatus status = ConnectionStatus.valueOf(level);
        if (status == ConnectionStatus.LEVEL_CONNECTED) {
            fragment.stopConnectTimer();
            fragment.setConnectedUi(true);
            VpnStatusProvider.connect(true);
        } else if (status == ConnectionStatus.LEVEL_NOTCONNECTED && App.connected) {
            fragment.stopConnectTimer();
            fragment.setConnectedUi(false);
            VpnStatusProvider.connect(false);
        } else if (status == ConnectionStatus.LEVEL_AUTH_FAILED) {
            fragment.stopConnectTimer();
            fragment.presenter.onFailConnectToServer(new RemoteException(level));
        }
    }
}
