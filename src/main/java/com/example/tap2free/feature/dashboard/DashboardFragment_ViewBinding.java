/*
 * Looks up the dashboard views in the inflated root and stores them in the fragment's fields;
 * unbind later nulls those fields and detaches the click listeners. Each findRequiredView call
 * throws if the id is missing, and its message names the field or method, so a layout change fails
 * at bind time instead of later as a null. The clickable views are also kept in this object's own
 * fields because unbind needs them after the fragment's fields are cleared. Construct it only
 * after the view is inflated, and call unbind at most once.
 */
package com.example.tap2free.feature.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;
import app.dashboard.listeners.ButtonClickAction;

import butterknife.Unbinder;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;

import net.tap2free.R;

/**
 * Binds the fragment's views and routes clicks through ButtonClickAction. Indices 0 to 7 each
 * select one handler; the check-IP view has its own listener.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, and a second unbind then throws.
     */
    public DashboardFragment target;
    /**
     * These views are kept only so that unbind can remove their listeners.
     */
    public View disconnectView;
    public View connectView;
    public View radarView;
    public View resetButtonView;
    public View proButtonView;
    public View minButtonView;
    public View arrowView;
    public View serverRowView;
    public View checkIpView;

    public DashboardFragment_ViewBinding(DashboardFragment target, View view) {
        this.target = target;
        // findRequiredView plus castView both fill the fragment field and keep the view for its
        // listener; castView throws if the view is not the expected type.
        radarView = Utils.findRequiredView(
                view, R.id.iv_radar, "field 'ivRadar' and method 'onRadarButtonClick'");
        target.ivRadar = Utils.castView(radarView, R.id.iv_radar, "field 'ivRadar'", ImageButton.class);
        // The index picks the fragment handler, and each view has its own index, so changing a
        // number here reroutes that view's clicks.
        radarView.setOnClickListener(new ButtonClickAction(target, 2));
        // Views that need no listener are found and cast in one step.
        target.pb = Utils.findRequiredViewAsType(view, R.id.progress_bar, "field 'pb'", ProgressBar.class);
        target.tvLeftTime = Utils.findRequiredViewAsType(view, R.id.tv_left_time, "field 'tvLeftTime'", TextView.class);
        target.tvServerName = Utils.findRequiredViewAsType(view, R.id.tv_server_name, "field 'tvServerName'", TextView.class);
        target.tvIp = Utils.findRequiredViewAsType(view, R.id.tv_ip, "field 'tvIp'", TextView.class);
        resetButtonView = Utils.findRequiredView(
                view, R.id.btn_reset, "field 'btnResetButton' and method 'onResetButtonClick'");
        target.btnResetButton = Utils.castView(resetButtonView, R.id.btn_reset, "field 'btnResetButton'", Button.class);
        resetButtonView.setOnClickListener(new ButtonClickAction(target, 3));
        target.tvTimeLeftTitle = Utils.findRequiredViewAsType(view, R.id.tv_time_left_title, "field 'tvTimeLeftTitle'", TextView.class);
        target.ivProStatus = Utils.findRequiredViewAsType(view, R.id.tv_pro_status, "field 'ivProStatus'", ImageView.class);
        target.ivFlag = Utils.findRequiredViewAsType(view, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.ivSignal = Utils.findRequiredViewAsType(view, R.id.iv_signal, "field 'ivSignal'", ImageView.class);
        proButtonView = Utils.findRequiredView(
                view, R.id.card_view_get_pro, "field 'cardViewGetPro' and method 'onGetProAccountClick'");
        target.cardViewGetPro = Utils.castView(proButtonView, R.id.card_view_get_pro, "field 'cardViewGetPro'", MaterialCardView.class);
        proButtonView.setOnClickListener(new ButtonClickAction(target, 4));
        target.tvGetProButton = Utils.findRequiredViewAsType(view, R.id.tv_get_pro_button, "field 'tvGetProButton'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(view, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.ivStatus = Utils.findRequiredViewAsType(view, R.id.iv_status, "field 'ivStatus'", ImageView.class);
        connectView = Utils.findRequiredView(
                view, R.id.fl_connect, "field 'flConnect' and method 'onConnectButtonClick'");
        target.flConnect = Utils.castView(connectView, R.id.fl_connect, "field 'flConnect'", Button.class);
        connectView.setOnClickListener(new ButtonClickAction(target, 1));
        disconnectView = Utils.findRequiredView(
                view, R.id.fl_disconnect, "field 'flDisconnect' and method 'onDisconnectButtonClick'");
        target.flDisconnect = Utils.castView(disconnectView, R.id.fl_disconnect, "field 'flDisconnect'", Button.class);
        // Disconnect uses index 0 and connect uses 1, so swapping these would swap the two
        // actions.
        disconnectView.setOnClickListener(new ButtonClickAction(target, 0));
        target.mAdContainer = Utils.findRequiredViewAsType(view, R.id.rl_ad_container, "field 'mAdContainer'", RelativeLayout.class);
        target.pbMap = Utils.findRequiredViewAsType(view, R.id.progress_bar_map, "field 'pbMap'", ProgressBar.class);
        minButtonView = Utils.findRequiredView(
                view, R.id.fl_min, "field 'flMin' and method 'onMinButtonClick'");
        target.flMin = Utils.castView(minButtonView, R.id.fl_min, "field 'flMin'", ImageButton.class);
        minButtonView.setOnClickListener(new ButtonClickAction(target, 7));
        target.drawer = Utils.findRequiredViewAsType(view, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.navView = Utils.findRequiredViewAsType(view, R.id.nav_view, "field 'navView'", NavigationView.class);
        target.rgProtocol = Utils.findRequiredViewAsType(view, R.id.rg_protocol, "field 'rgProtocol'", RadioGroup.class);
        target.tvMessage = Utils.findRequiredViewAsType(view, R.id.tv_message, "field 'tvMessage'", TextView.class);
        target.tvAppVersion = Utils.findRequiredViewAsType(view, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
        // The arrow and the server row get no fragment field. Both descriptions name
        // onSelectServerButtonClick, yet they use indices 5 and 6.
        arrowView = Utils.findRequiredView(view, R.id.iv_arrow, "method 'onSelectServerButtonClick'");
        arrowView.setOnClickListener(new ButtonClickAction(target, 5));
        serverRowView = Utils.findRequiredView(view, R.id.ll_server, "method 'onSelectServerButtonClick'");
        serverRowView.setOnClickListener(new ButtonClickAction(target, 6));
        checkIpView = Utils.findRequiredView(view, R.id.tv_check_ip, "method 'onCheckIpAccountClick'");
        // The check-IP view uses its own listener class instead of an index.
        checkIpView.setOnClickListener(new CheckIpClickListener(target));
    }

    @Override
    public final void unbind() {
        DashboardFragment t = target;
        // Stops a second unbind, which would otherwise fail on the nulled view fields below.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the rest, so any later call throws even if a step below fails.
        target = null;
        // Every field set in the constructor is nulled here, so the fragment holds no views after
        // unbind.
        t.ivRadar = null;
        t.pb = null;
        t.tvLeftTime = null;
        t.tvServerName = null;
        t.tvIp = null;
        t.btnResetButton = null;
        t.tvTimeLeftTitle = null;
        t.ivProStatus = null;
        t.ivFlag = null;
        t.ivSignal = null;
        t.cardViewGetPro = null;
        t.tvGetProButton = null;
        t.tvStatus = null;
        t.ivStatus = null;
        t.flConnect = null;
        t.flDisconnect = null;
        t.mAdContainer = null;
        t.pbMap = null;
        t.flMin = null;
        t.drawer = null;
        t.toolbar = null;
        t.navView = null;
        t.rgProtocol = null;
        t.tvMessage = null;
        t.tvAppVersion = null;
        // Each listener holds the fragment, so clearing it drops that reference from the view.
        disconnectView.setOnClickListener(null);
        disconnectView = null;
        connectView.setOnClickListener(null);
        connectView = null;
        radarView.setOnClickListener(null);
        radarView = null;
        resetButtonView.setOnClickListener(null);
        resetButtonView = null;
        proButtonView.setOnClickListener(null);
        proButtonView = null;
        minButtonView.setOnClickListener(null);
        minButtonView = null;
        arrowView.setOnClickListener(null);
        arrowView = null;
        serverRowView.setOnClickListener(null);
        serverRowView = null;
        checkIpView.setOnClickListener(null);
        checkIpView = null;
    }
}
