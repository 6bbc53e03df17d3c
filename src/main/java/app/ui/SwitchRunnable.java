package app.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.filter.FilterListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

// Runs a small task, chosen by kind, on its two arguments.
public final class SwitchRunnable implements Runnable {
    /**
     * kind picks the case in run(). target and argument are cast to the types that case
     * expects, so a mismatched pair throws ClassCastException only when run() executes.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public SwitchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // FilterFragment posts this case as its debounced search task. It rebuilds
                // displayedApps from allApps for the typed text. Empty text restores the full list,
                // sorted so apps already in the filter come first.
                FilterListAdapter appsAdapter = ((FilterFragment) ((SearchTextWatcher) this.target).fragment).adapter;
                String query = String.valueOf(this.argument);
                ArrayList displayedApps = appsAdapter.displayedApps;
                displayedApps.clear();
                ArrayList allApps = appsAdapter.allApps;
                if (query.isEmpty()) {
                    displayedApps.clear();
                    displayedApps.addAll(allApps);
                    Collections.sort(appsAdapter.displayedApps, new AppComparator(0, appsAdapter));
                    appsAdapter.notifyDataSetChanged();
                } else {
                    Iterator it = allApps.iterator();
                    while (it.hasNext()) {
                        ApplicationInfo applicationInfo = (ApplicationInfo) it.next();
                        Context adapterContext;
                        // The label falls back to "" when the info, the context or the package
                        // manager is null. An empty label is then replaced by the package name, so
                        // the app can still be matched.
                        String label = (applicationInfo == null || (adapterContext = appsAdapter.context) == null || adapterContext.getPackageManager() == null) ? "" : String.valueOf(applicationInfo.loadLabel(adapterContext.getPackageManager()));
                        if (label.isEmpty()) {
                            label = applicationInfo.packageName;
                        }
                        // The match is a case-insensitive substring test. toLowerCase() with no
                        // argument uses the default locale.
                        if (label.toLowerCase().contains(query.toLowerCase())) {
                            displayedApps.add(applicationInfo);
                        }
                    }
                    // Matches are not re-sorted here, so they keep the order of allApps.
                    appsAdapter.notifyDataSetChanged();
                }
                break;
        }
    }
}
