package app.ui;

import android.content.pm.ApplicationInfo;

import com.example.tap2free.data.pojo.FilteredApps;
import com.example.tap2free.feature.filter.FilterListAdapter;

import java.util.Comparator;
import java.util.function.Function;

/**
 * Mode 0 orders apps by filter membership. Other modes compare by each selector in turn, and the
 * first non-zero result wins.
 */
public final class AppComparator implements Comparator {
    public final int switchingField;
    public final Object obj;

    public AppComparator(int i, Object obj) {
        this.switchingField = i;
        this.obj = obj;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.switchingField) {
            case 0:
                ApplicationInfo applicationInfo = (ApplicationInfo) obj;
                ApplicationInfo applicationInfo2 = (ApplicationInfo) obj2;
                FilteredApps filteredApps = ((FilterListAdapter) this.obj).filter;
                // Apps already in the filter come first.
                return Boolean.compare(filteredApps.getApps().contains(applicationInfo2.packageName), filteredApps.getApps().contains(applicationInfo.packageName));
            default:
                Function[] selectors = (Function[]) this.obj;
                for (Function selector : selectors) {
                    Object g2 = selector.apply(obj);
                    Object g3 = selector.apply(obj2);
                    // Nulls sort before non-null values. The same reference compares equal without
                    // calling compareTo.
                    int compareTo = g2 == g3 ? 0 : g2 == null ? -1 : g3 == null ? 1 : ((Comparable) g2).compareTo((Comparable) g3);
                    if (compareTo != 0) {
                        return compareTo;
                    }
                }
                return 0;

        }
    }
}
