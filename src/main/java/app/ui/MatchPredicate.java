package app.ui;

import android.content.pm.ApplicationInfo;

import com.example.tap2free.data.pojo.Server;

import java.util.function.Predicate;

/**
 * Mode 0 matches an ApplicationInfo by package name. Any other mode matches a Server by IP and
 * expects a Server in packageName.
 */
public final class MatchPredicate implements Predicate {
    public final int switchingField;
    public final Object packageName;

    public MatchPredicate(int i, Object obj) {
        this.switchingField = i;
        this.packageName = obj;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.switchingField) {
            case 0:
                return ((ApplicationInfo) obj).packageName.equals((String) this.packageName);
            default:
                return ((Server) obj).getIp().equals(((Server) this.packageName).getIp());
        }
    }
}
