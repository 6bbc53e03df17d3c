/*
 * Declares the screen callbacks that the dashboard presenter drives: messages, ad prompts, server
 * and ping display, the tunnel start and stop, and the session timer.
 */
package com.example.tap2free.feature.dashboard;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Signal;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.base.BaseView;

import java.util.List;

public interface DashboardView extends BaseView {

    void showConnectToServerMessage(String serverName);
    void showCantConnectSelectServerMessage();
    void showFailConnectToProServerMessage();
    void showSelectedProMessage();
    void showBetterServerMessage();
    void showDisconnectBeforePingMessage();
    void showChooseLeastPeopleMessage();
    void showDisconnectBeforeChooseLeastPeopleMessage();
    void showRateUsScreen();
    /**
     * Receives each value from the VPN session-timer stream while the view is attached.
     */
    void showTimeRestTime(long time);
    void showVideoAd();
    void showSettingAd();
    void showAdBanner();
    void showNamesByStatus(Status status);
    void showServer(Server server);
    void openUrl(String url);
    void showServerList(List<Server> servers);
    /**
     * isStart true starts the tunnel with config. False tears it down with a null config.
     * isCancelConnection always receives App.cancelConnection.
     */
    void startConnected(boolean isStart, boolean isCancelConnection, String config);
    /**
     * Receives App.connected after every connection event.
     */
    void showConnection(Boolean connect);
    void showServerProgress(boolean isShow);
    void showPingProgress(boolean isShow);
    void showSignal(Signal signal);
    void showGetProMessage();
    void openRemoveAdScreen();
    /**
     * Called on disconnect, together with the tunnel teardown.
     */
    void stopTimer();
}
