package com.example.tap2free.feature.dashboard;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.internal.Utils;
import app.dashboard.listeners.ButtonClickAction;

import butterknife.Unbinder;

import com.example.tap2free.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.navigation.NavigationView;

/**
 * Binds the fragment's views and routes clicks through ButtonClickAction. Indices 0 to 8 each
 * select one handler.
 */
public class DashboardFragment_ViewBinding implements Unbinder {
    public DashboardFragment target;

    public View disconnectView;
    public View connectView;
    public View radarView;
    public View resetButtonView;
    public View proButtonView;
    public View serverButtonView;
    public View serverButtonView2;
    public View minButtonView;
    public View navIconView;

    public DashboardFragment_ViewBinding(DashboardFragment target, View view) {
        this.target = target;

        // Each description names the field and the click method bound to this view.
        View viewDisconnect = Utils.findRequiredView(
                view, R.id.flDisconnect, "field 'flDisconnect' and method 'onDisconnectButtonClick'");
        target.flDisconnect = (Button) Utils.castView(
                viewDisconnect, R.id.flDisconnect, "field 'flDisconnect'", Button.class);
        disconnectView = viewDisconnect;
        // Keep this index in step with the handler named in the description above. Reusing an
        // index sends two views to one handler.
        viewDisconnect.setOnClickListener(new ButtonClickAction(target, 0));

        View viewConnect = Utils.findRequiredView(
                view, R.id.flConnect, "field 'flConnect' and method 'onConnectButtonClick'");
        target.flConnect = (MaterialButton) Utils.castView(
                viewConnect, R.id.flConnect, "field 'flConnect'", MaterialButton.class);
        connectView = viewConnect;
        viewConnect.setOnClickListener(new ButtonClickAction(target, 1));

        target.ivStatus = (ImageView) Utils.castView(
                Utils.findRequiredView(view, R.id.ivStatus, "field 'ivStatus'"), R.id.ivStatus,
                "field 'ivStatus'", ImageView.class);
        target.tvStatus = (TextView) Utils.castView(
                Utils.findRequiredView(view, R.id.tvStatus, "field 'tvStatus'"), R.id.tvStatus,
                "field 'tvStatus'", TextView.class);
        target.pb = (ProgressBar) Utils.castView(
                Utils.findRequiredView(view, R.id.pb, "field 'pb'"), R.id.pb,
                "field 'pb'", ProgressBar.class);

        View viewRadar = Utils.findRequiredView(
                view, R.id.ivRadar, "field 'ivRadar' and method 'onRadarButtonClick'");
        // This one is assigned without a cast, so any view type is accepted.
        target.ivRadar = viewRadar;
        radarView = viewRadar;
        viewRadar.setOnClickListener(new ButtonClickAction(target, 2));

        target.pbMap = (ProgressBar) Utils.castView(
                Utils.findRequiredView(view, R.id.pbMap, "field 'pbMap'"), R.id.pbMap,
                "field 'pbMap'", ProgressBar.class);

        View viewReset = Utils.findRequiredView(
                view, R.id.btnResetButton, "field 'btnResetButton' and method 'onResetButtonClick'");
        target.btnResetButton = (Button) Utils.castView(
                viewReset, R.id.btnResetButton, "field 'btnResetButton'", Button.class);
        resetButtonView = viewReset;
        viewReset.setOnClickListener(new ButtonClickAction(target, 3));

        target.mAdContainer = (RelativeLayout) Utils.castView(
                Utils.findRequiredView(view, R.id.adContainer, "field 'mAdContainer'"), R.id.adContainer,
                "field 'mAdContainer'", RelativeLayout.class);
        target.rgProtocol = (RadioGroup) Utils.castView(
                Utils.findRequiredView(view, R.id.rgProtocol, "field 'rgProtocol'"), R.id.rgProtocol,
                "field 'rgProtocol'", RadioGroup.class);
        target.drawer = (DrawerLayout) Utils.castView(
                Utils.findRequiredView(view, R.id.drawer, "field 'drawer'"), R.id.drawer,
                "field 'drawer'", DrawerLayout.class);
        target.navView = (NavigationView) Utils.castView(
                Utils.findRequiredView(view, R.id.navView, "field 'navView'"), R.id.navView,
                "field 'navView'", NavigationView.class);

        // These views have no field on the fragment. They are held here only so unbind can clear
        // their listeners.
        proButtonView = Utils.findRequiredView(view, R.id.proButton, "method 'onGetProAccountClick'");
        proButtonView.setOnClickListener(new ButtonClickAction(target, 4));
        serverButtonView = Utils.findRequiredView(view, R.id.serverButton, "method 'onSelectServerButtonClick'");
        serverButtonView.setOnClickListener(new ButtonClickAction(target, 5));
        // Both server views are described as onSelectServerButtonClick but use indices 5 and 6.
        // The listener decides whether they act the same.
        serverButtonView2 = Utils.findRequiredView(view, R.id.server, "method 'onSelectServerButtonClick'");
        serverButtonView2.setOnClickListener(new ButtonClickAction(target, 6));
        minButtonView = Utils.findRequiredView(view, R.id.minButton, "method 'onMinButtonClick'");
        minButtonView.setOnClickListener(new ButtonClickAction(target, 7));
        navIconView = Utils.findRequiredView(view, R.id.ivNav, "method 'onNavIconClick'");
        navIconView.setOnClickListener(new ButtonClickAction(target, 8));
    }

    /**
     * Unbinding twice throws IllegalStateException, because target is cleared first and the second
     * call finds null.
     */
    @Override
    public final void unbind() {
        DashboardFragment t = target;
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target = null;

        // The fragment's view fields are nulled so it holds no views after unbinding. Code that
        // reads them later must expect null.
        t.flDisconnect = null;
        t.flConnect = null;
        t.ivStatus = null;
        t.tvStatus = null;
        t.pb = null;
        t.ivRadar = null;
        t.pbMap = null;
        t.btnResetButton = null;
        t.mAdContainer = null;
        t.rgProtocol = null;
        t.drawer = null;
        t.navView = null;

        // Each listener holds the fragment, so clearing it drops that reference from the view.
        // Every saved view is assumed non-null here.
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
        serverButtonView.setOnClickListener(null);
        serverButtonView = null;
        serverButtonView2.setOnClickListener(null);
        serverButtonView2 = null;
        minButtonView.setOnClickListener(null);
        minButtonView = null;
        navIconView.setOnClickListener(null);
        navIconView = null;
    }
}
