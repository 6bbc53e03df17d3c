/*
 * Contract for the settings screen's presenter. The view reports a chosen server, a press of the
 * default-server button and five checkbox changes, each checkbox passing a boolean that the
 * implementation stores.
 */
package com.example.tap2free.feature.settings;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.base.Presenter;

public interface SettingPresenter extends Presenter<SettingView> {

  /**
   * Receives the server the user picked from the list shown by showServerList.
   */
  void onServerItemClick(Server server);

  void onDefaultServerButtonClick();

  void onStartupCheckBoxClick(boolean isClicked);

  void onPingServerCheckBoxClick(boolean isClicked);

  void onMinClientsCheckBoxClick(boolean isClicked);

  void onDisconnectNotifyCheckBoxClick(boolean isClicked);
  void onSortByPingCheckBoxClick(boolean isClicked);
}
