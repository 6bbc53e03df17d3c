/*
 * Display calls the settings presenter makes: the list of servers to choose from, the current
 * default server and the checked state of five settings checkboxes.
 */
package com.example.tap2free.feature.settings;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.base.BaseView;

import java.util.List;

public interface SettingView extends BaseView {

  void showServerList(List<Server> servers);

  void showDefaultServer(Server server);

  void showStartServer(boolean isChecked);

  void showPingServer(boolean isChecked);

  void showFindMinClientsServer(boolean isChecked);

  void showDisconnectNotify(boolean isChecked);
  void showSortByPing(boolean isChecked);
}
