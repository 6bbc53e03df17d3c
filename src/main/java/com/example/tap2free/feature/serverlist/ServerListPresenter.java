/*
 * Presenter for the server list, which handles the pro-account button and taps on a server row.
 */
package com.example.tap2free.feature.serverlist;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.base.Presenter;

public interface ServerListPresenter extends Presenter<ServerListView> {

    void onGetProAccountButtonClick();

    void onItemClick(Server server);
}
