/*
 * Receives the outcome of a rewarded ad load, stores the ad in the shared App.rewardedAd slot or
 * clears it, and tells the tracker whether the load worked.
 */
package app.core;

import com.example.tap2free.App;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import tracking.AdLoadTracker;

/**
 * Keeps a loaded rewarded ad in App.rewardedAd for the dashboard's reset button.
 */
public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    private final AdLoadTracker tracker;

    public RewardedLoadCallback(AdLoadTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onAdLoaded(RewardedAd rewardedAd) {
        // The ad is stored before the tracker hears of success, so anything the tracker triggers
        // already finds it.
        App.rewardedAd = rewardedAd;
        tracker.onResult(true);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Cleared so an earlier ad is not left in the slot after a failed load.
        App.rewardedAd = null;
        tracker.onResult(false);
    }
}
