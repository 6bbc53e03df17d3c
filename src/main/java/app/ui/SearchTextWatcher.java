package app.ui;

import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.serverlist.ServerListFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;


/**
 * Mode 0 drives the FilterFragment app search from onTextChanged. Any other mode filters the
 * ServerListFragment server list in afterTextChanged.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final int switchingField;
    public final BaseFragment fragment;

    public SearchTextWatcher(BaseFragment fragment, int i) {
        this.switchingField = i;
        this.fragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.switchingField) {
            case 0:
                // In mode 0 filtering is triggered from onTextChanged, not from here.
                break;
            default:
                if (editable != null) {
                    ServerListFragment presenter = (ServerListFragment) this.fragment;
                    String obj = editable.toString();
                    // Nothing happens until the presenter has shown servers. Empty text shows the
                    // full list.
                    if (presenter.servers != null) {
                        if (TextUtils.isEmpty(obj)) {
                            presenter.showServers(presenter.servers);
                            return;
                        }
                        // A server matches when its name or its country contains the query,
                        // compared in the default locale's lower case.
                        String lowerCase = obj.toLowerCase(Locale.getDefault());
                        ArrayList arrayList = new ArrayList();
                        Iterator it = presenter.servers.iterator();
                        while (it.hasNext()) {
                            Server server = (Server) it.next();
                            String lowerCase2 = server.getName().toLowerCase(Locale.getDefault());
                            String lowerCase3 = server.getCountry().toLowerCase(Locale.getDefault());
                            if (lowerCase2.contains(lowerCase) || lowerCase3.contains(lowerCase)) {
                                arrayList.add(server);
                            }
                        }
                        presenter.showServers(arrayList);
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
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.switchingField;
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.switchingField) {
            case 0:
                FilterFragment filterFragment = (FilterFragment) this.fragment;
                Handler handler = filterFragment.searchHandler;
                Runnable runnable = filterFragment.searchTask;
                // The pending task is removed before a new one is posted, so at most one search is
                // queued. The task is given this watcher so it can reach the fragment.
                handler.removeCallbacks(runnable);
                // Debounce the search so the list is filtered 300 ms after the last keystroke.
                SwitchRunnable searchTask = new SwitchRunnable(0, this, charSequence);
                filterFragment.searchTask = searchTask;
                filterFragment.searchHandler.postDelayed(searchTask, 300L);
                break;
        }
    }
}
