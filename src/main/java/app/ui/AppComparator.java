/*
 * Comparator whose kind picks the rule: kind 0 orders ApplicationInfo objects by membership in a
 * FilterListAdapter's filter, and any other kind compares by a chain of key selectors held in
 * target.
 */
package app.ui;

import android.content.pm.ApplicationInfo;

import com.example.tap2free.data.pojo.FilteredApps;
import com.example.tap2free.feature.filter.FilterListAdapter;

import java.util.Comparator;
import java.util.function.Function;

public final class AppComparator implements Comparator {
    public final int kind;
    public final Object target;

    public AppComparator(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                ApplicationInfo firstApp = (ApplicationInfo) first;
                ApplicationInfo secondApp = (ApplicationInfo) second;
                // Boolean.compare below takes the second app first, so if only first is in the
                // filter it yields compare(false, true) = -1 and first sorts earlier.
                FilteredApps filteredApps = ((FilterListAdapter) this.target).filter;
                // Apps already in the filter come first.
                return Boolean.compare(filteredApps.getApps().contains(secondApp.packageName), filteredApps.getApps().contains(firstApp.packageName));
            default:
                Function[] selectors = (Function[]) this.target;
                for (Function selector : selectors) {
                    Object firstKey = selector.apply(first);
                    Object secondKey = selector.apply(second);
                    // Identical keys, including two nulls, tie; a null key sorts before a non-null
                    // one; otherwise keys must be Comparable. The first selector giving a nonzero
                    // result decides.
                    int compareTo = firstKey == secondKey ? 0 : firstKey == null ? -1 : secondKey == null ? 1 : ((Comparable) firstKey).compareTo(secondKey);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                return 0;

        }
    }
}
