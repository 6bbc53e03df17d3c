package app.ui;

import android.content.pm.ApplicationInfo;

import com.example.tap2free.data.pojo.Server;

import java.util.function.Predicate;

/**
 * Mode 0 matches an ApplicationInfo by package name. Any other mode matches a Server by IP and
 * expects a Server in wanted.
 */
public final class MatchPredicate implements Predicate {
    public final int kind;
    public final Object wanted;

    public MatchPredicate(int kind, Object wanted) {
        this.kind = kind;
        this.wanted = wanted;
    }

    @Override
    public final boolean test(Object item) {
        switch (this.kind) {
            case 0:
                return ((ApplicationInfo) item).packageName.equals(this.wanted);
            default:
                return ((Server) item).getIp().equals(((Server) this.wanted).getIp());
        }
    }
}
