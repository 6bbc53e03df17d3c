/*
 * Maps the dashboard's protocol radio choice to a number and saves it in the fragment's
 * preferences.
 */
package app.dashboard.callbacks;

import android.widget.RadioGroup;

import com.example.tap2free.feature.dashboard.DashboardFragment;

import net.tap2free.R;

/**
 * Stores the protocol picked on the dashboard: 0 OpenVPN, 1 Shadowsocks.
 */
public final class ProtocolChangeListener implements RadioGroup.OnCheckedChangeListener {
    private final DashboardFragment fragment;

    public ProtocolChangeListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the Shadowsocks button gives 1; every other id, including the -1 that a cleared
        // group reports, stores 0.
        fragment.preferences.setProtocol(checkedId == R.id.fragment_dashboard_protocol_ss ? 1 : 0);
    }
}
