package com.example.tap2free.feature.dashboard;

import android.os.RemoteException;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.base.Presenter;

/**
 * Each method handles one user action or connection event from the dashboard screen.
 */
public interface DashboardPresenter extends Presenter<DashboardView> {

    /**
     * This overload supplies a server id along with the view, alongside the inherited
     * single-argument bindView.
     */
    void bindView(DashboardView view, String serverId);

    void onSelectServerButtonClick();

    void onServerItemClick(Server server);

    void onConnectButtonClick();

    void onCancelConnection();

    void onFailConnectToServer(RemoteException e);

    void onDisconnectButtonClick();

    void onCheckIpButtonClick();

    void onRadarButtonClick();

    void onMinButtonClick();

    void onResetButtonClick(boolean isHelper);

    void onRewarded();

    /**
     * The app was not installed from the expected store: purchases are blocked and the VPN stops.
     */
    void onInstallerMismatch();
}
