/*
 * Static one-line wrappers around calls that Android provides from API level 24: stream joining
 * collectors, LocaleList, HTML parsing in compact mode, moving a database between contexts, and
 * in-place removeIf and replace on collections.
 */
package app.ui;

import android.app.Application;
import android.os.LocaleList;
import android.text.Html;
import android.text.Spanned;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Country;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.stream.Collector;
import java.util.stream.Collectors;

public abstract class ApiCompat {
    public static Collector joiningWithComma() {
        return Collectors.joining(", ");
    }

    public static LocaleList localeListOf(Locale[] locales) {
        return new LocaleList(locales);
    }

    public static Spanned fromHtml(String htmlText) {
        return Html.fromHtml(htmlText, Html.FROM_HTML_MODE_COMPACT);
    }

    public static Collector joiningWithNewlines() {
        return Collectors.joining("\n");
    }

    public static void noOp() {
    }

    /**
     * Moves the config.db database file from appInstance's context into application's; the boolean
     * result is discarded.
     */
    public static void moveConfigDatabase(Application application, App appInstance) {
        application.moveDatabaseFrom(appInstance, "config.db");
    }

    public static void removeMatching(ArrayList list, MatchPredicate predicate) {
        list.removeIf(predicate);
    }

    /**
     * replace only changes an existing key; an absent key leaves the map unchanged.
     */
    public static void replaceCountry(HashMap map, String key, Country newValue) {
        map.replace(key, newValue);
    }
}
