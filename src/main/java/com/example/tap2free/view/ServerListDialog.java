/*
 * Shows servers in a single-choice list that onCreate builds in code, with the row whose IP
 * matches the selected server checked. A tap hands that Server to the subclass's onServerSelected
 * and then closes the dialog. The constructor copies the list and may sort the copy, so the
 * caller's list keeps its order, and row positions index into the copy.
 */
package com.example.tap2free.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.example.tap2free.data.pojo.Server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Lists the servers to choose from (sorted by ping when asked), the selected one checked;
 * subclasses take the pick. Choosing a server closes the dialog.
 */
public abstract class ServerListDialog extends AlertDialog {
    private final List<Server> servers;
    private final Server selected;

    protected ServerListDialog(Context context, List<Server> servers, Server selected, boolean sortByPing) {
        super(context);
        // Copying lets sorting leave the caller's list untouched.
        this.servers = new ArrayList<>(servers);
        this.selected = selected;
        if (sortByPing) {
            // Sorts by ascending ping, so pings 120, 40 and 80 list as 40, 80, 120;
            // Collections.sort is stable, so equal pings keep their given order.
            Collections.sort(this.servers, Comparator.comparingDouble(Server::getPing));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        List<String> names = new ArrayList<>();
        for (Server server : servers) {
            names.add(server.getName());
        }
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        // Built in the same order as servers, so a row position maps straight back to its Server.
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_single_choice, names));
        for (int i = 0; i < servers.size(); i++) {
            // Matches by IP, not by object, so a different Server with the same IP is still
            // checked; with a null selection nothing is checked.
            if (selected != null && servers.get(i).getIp().equals(selected.getIp())) {
                list.setItemChecked(i, true);
            }
        }
        // Runs the callback before dismiss, so the subclass sees the pick while the dialog is
        // still open.
        list.setOnItemClickListener((parent, view, position, id) -> {
            onServerSelected(servers.get(position));
            dismiss();
        });
        // The view has to be set before super.onCreate, where AlertDialog installs its content.
        setView(list);
        super.onCreate(savedInstanceState);
    }

    public abstract void onServerSelected(Server server);
}
