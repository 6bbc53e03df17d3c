/*
 * Stand-in for Fabric Crashlytics (not on Maven Central): only the members the app calls. Nothing
 * is sent anywhere; a reported exception is written to the log.
 */
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "logException", throwable);
    }
}
