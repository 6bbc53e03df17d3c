/*
 * Counts down with a 5-second tick. On each tick it dims the reset button and writes the
 * countdown's start time to key_ads_time; when the countdown ends it restores full opacity and
 * sets key_ads_time to 0.
 */
package com.example.tap2free.feature.dashboard;

import android.os.CountDownTimer;

import app.data.PreferenceStore;
import app.log.AppLogHolder;
import app.prefs.PrefsEditor;

public final class ResetAdsTimer extends CountDownTimer {
    public final DashboardFragment fragment;

    public ResetAdsTimer(DashboardFragment fragment, long totalMillis) {
        // totalMillis sets the length of the countdown, and onTick fires every 5000 ms.
        super(totalMillis, 5000L);
        this.fragment = fragment;
    }

    @Override
    public final void onFinish() {
        DashboardFragment frag = fragment;
        if (frag.btnResetButton != null) {
            frag.btnResetButton.setAlpha(1.0f);
        }
        // The 0 written here is what separates a finished countdown from one that is still
        // running.
        PrefsEditor.putLong(frag.preferences.sharedPreferences, "key_ads_time", 0L);
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        DashboardFragment frag = fragment;
        try {
            PreferenceStore prefs = frag.preferences;
            // Time at which the two-minute countdown started
            long value = System.currentTimeMillis() - (120000L - millisUntilFinished);
            // For example, 30000 ms left gives now minus 90000, which stays the same start time on
            // every tick while the clock runs evenly.
            prefs.sharedPreferences.edit().putLong("key_ads_time", value).apply();
            if (frag.btnResetButton != null) {
                frag.btnResetButton.setAlpha(0.3f);
            }
        } catch (Exception e) {
            AppLogHolder.report();
        }
    }
}
