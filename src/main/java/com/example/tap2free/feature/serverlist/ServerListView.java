/*
 * View contract for the server list screen: progress, the list itself, pro-account prompts, and
 * navigation to the dashboard by server IP or to the remove-ad screen.
 */
package com.example.tap2free.feature.serverlist;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.base.BaseView;

import java.util.List;

public interface ServerListView extends BaseView {

    void showProgress(boolean show);

    void showList(List<Server> servers);

    void showGetProMessage();

    void openProSelectedMessage();

    void openDashboardScreen(String serverIp);
    void openRemoveAdScreen();

    void showGetProAccountDialog();

}
