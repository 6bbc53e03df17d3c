/*
 * Compares stored epoch-millisecond timestamps with the current time, using Calendar in the
 * default time zone.
 */
package com.example.tap2free.util;

import java.util.Calendar;

public class DateUtils {

    public static boolean checkPingUpdateTime(long time) {
        long current = Calendar.getInstance().getTimeInMillis();
        // True while time is less than five minutes old or lies in the future: now minus 200000
        // gives -200000, which is true, and now minus 400000 gives false.
        return (time - current) > -300000;
    }

    public static boolean isLastDays(long fromLongValue, int days) {
        Calendar now = Calendar.getInstance();
        int currentDay = now.get(Calendar.DAY_OF_YEAR);
        int currentYear = now.get(Calendar.YEAR);

        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(fromLongValue);
        int day = then.get(Calendar.DAY_OF_YEAR);
        int year = then.get(Calendar.YEAR);

        // Compares day-of-year numbers: with days 3, stored day 10 and today 14, 4 >= 3 gives
        // true, and any differing year also gives true.
        return (currentDay - day) >= days || currentYear != year;
    }

    public static boolean isNewDay(long fromLongValue) {
        Calendar now = Calendar.getInstance();
        int currentDay = now.get(Calendar.DAY_OF_YEAR);
        int currentYear = now.get(Calendar.YEAR);

        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(fromLongValue);
        int day = then.get(Calendar.DAY_OF_YEAR);
        int year = then.get(Calendar.YEAR);

        // Same test as isLastDays with days fixed at 1.
        return (currentDay - day) >= 1 || currentYear != year;
    }
}
