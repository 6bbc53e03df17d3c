/*
 * Text watcher for two search boxes, picked by kind. Kind 0 serves FilterFragment: each text
 * change cancels the pending search and posts a new SwitchRunnable, so app filtering runs in that
 * task rather than here. Any other kind serves ServerListFragment: after each change it filters
 * the fragment's stored servers by name or country and shows the result.
 */
package app.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.serverlist.ServerListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;


public final class SearchTextWatcher implements TextWatcher {
    public final int kind;
    public final BaseFragment fragment;

    public SearchTextWatcher(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                // Filtering for kind 0 happens in the posted task, not after each change.
                break;
            default:
                if (editable != null) {
                    ServerListFragment serverList = (ServerListFragment) this.fragment;
                    String query = editable.toString();
                    // Nothing happens until the fragment has shown servers. Empty text shows the
                    // full list.
                    if (serverList.servers != null) {
                        if (TextUtils.isEmpty(query)) {
                            serverList.showServers(serverList.servers);
                            return;
                        }
                        // The query and each server's name and country are all lowercased with the
                        // default locale, so a query of Ger matches the country Germany through
                        // the substring ger.
                        String lowerQuery = query.toLowerCase(Locale.getDefault());
                        ArrayList matches = new ArrayList();
                        Iterator it = serverList.servers.iterator();
                        while (it.hasNext()) {
                            Server server = (Server) it.next();
                            String name = server.getName().toLowerCase(Locale.getDefault());
                            String country = server.getCountry().toLowerCase(Locale.getDefault());
                            if (name.contains(lowerQuery) || country.contains(lowerQuery)) {
                                matches.add(server);
                            }
                        }
                        // An empty match list is still passed on, so a query matching nothing
                        // shows no servers.
                        serverList.showServers(matches);
                        break;
                    } else {
                        return;
                    }
                } else {
                    break;
                }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        switch (this.kind) {
            case 0:
                FilterFragment filterFragment = (FilterFragment) this.fragment;
                // Cancelling the previous task first keeps only the latest keystroke's search
                // pending.
                filterFragment.searchHandler.removeCallbacks(filterFragment.searchTask);
                // Debounce the search so the list is filtered 300 ms after the last keystroke.
                SwitchRunnable searchTask = new SwitchRunnable(0, this, text);
                // Storing the task lets the next keystroke cancel it.
                filterFragment.searchTask = searchTask;
                filterFragment.searchHandler.postDelayed(searchTask, 300L);
                break;
        }
    }
}
