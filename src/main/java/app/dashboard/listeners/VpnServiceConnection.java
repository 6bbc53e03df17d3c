/*
 * Binds the dashboard to the OpenVPN remote API service. On connection the binder is wrapped into
 * IOpenVPNAPIService and stored in dashboard.vpnService, which is reset to null on disconnection.
 * prepare() is then asked for the VPN permission Intent for this app's package. The prompt path
 * and the already-granted path both end in the fragment's onActivityResult with the same request
 * code.
 */
package app.dashboard.listeners;

import reporting.CrashReporter;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.example.tap2free.feature.dashboard.DashboardFragment;

import de.blinkt.openvpn.api.IOpenVPNAPIService;

import logging.AppLogHolder;

public final class VpnServiceConnection implements ServiceConnection {
    public final DashboardFragment dashboard;

    public VpnServiceConnection(DashboardFragment dashboardFragment) {
        this.dashboard = dashboardFragment;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        this.dashboard.vpnService = IOpenVPNAPIService.Stub.asInterface(binder);
        try {
            // Without an attached activity the Intent stays null, so the flow continues as if
            // permission were already granted.
            Intent intent = this.dashboard.getActivity() != null ? this.dashboard.vpnService.prepare(this.dashboard.getActivity().getPackageName()) : null;
            // Request code 7: VPN permission prompt, or straight to the result when already granted
            if (intent != null) {
                this.dashboard.startActivityForResult(intent, 7);
            } else {
                this.dashboard.onActivityResult(7, Activity.RESULT_OK, null);
            }
        } catch (RemoteException e) {
            AppLogHolder.logger.setTag("DashboardFragment");
            CrashReporter.logError();
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.dashboard.vpnService = null;
    }
}
