/*
 * Routes debounced clicks on dashboard controls to the matching DashboardFragment handler, using
 * the action code fixed at construction; the Butter Knife DebouncingOnClickListener base calls
 * doClick when a click gets past its debounce.
 */
package app.dashboard.listeners;

import android.view.View;

import com.example.tap2free.feature.dashboard.DashboardFragment;

import butterknife.internal.DebouncingOnClickListener;

public final class ButtonClickAction extends DebouncingOnClickListener {
    /**
     * Codes 0 to 7 pick a handler, and 5 and 6 both call onSelectServerButtonClick. Any other
     * value, including a negative one, calls onNavIconClick.
     */
    public final int action;
    public final DashboardFragment dashboard;

    public ButtonClickAction(DashboardFragment dashboardFragment,int actionType) {
        this.action = actionType;
        this.dashboard = dashboardFragment;
    }

    @Override
    public final void doClick(View v) {

        switch(this.action) {

            case 0:
                dashboard.onDisconnectButtonClick();
                break;

            case 1:
                dashboard.onConnectButtonClick();
                break;

            case 2:
                dashboard.onRadarButtonClick();
                break;

            case 3:
                dashboard.onResetButtonClick();
                break;

            case 4:
                dashboard.onGetProAccountClick();
                break;

            case 5:
                dashboard.onSelectServerButtonClick();
                break;

            case 6:
                dashboard.onSelectServerButtonClick();
                break;

            case 7:
                dashboard.onMinButtonClick();
                break;

            default:
                dashboard.onNavIconClick();
        }
    }
}
