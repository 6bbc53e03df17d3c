package app.ui;

import android.content.pm.ApplicationInfo;

import com.example.tap2free.data.pojo.FilteredApps;
import com.example.tap2free.feature.filter.FilterAdapter;

import java.util.Comparator;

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
                FilteredApps filteredApps = ((FilterAdapter) this.obj).filteredApps;
                // Apps already in the filter come first.
                return Boolean.compare(filteredApps.getApps().contains(applicationInfo2.packageName), filteredApps.getApps().contains(applicationInfo.packageName));
            default:
                E5.l_2[] selectors = (E5.l_2[]) this.obj;
                for (E5.l_2 selector : selectors) {
                    Object g2 = selector.g(obj);
                    Object g3 = selector.g(obj2);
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
