package app.dashboard.callbacks;

import com.example.tap2free.App;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * After the rewarded ad closes or fails to show, it is dropped and the next one is loaded.
 */
public final class AdDismissListener extends FullScreenContentCallback {
    private final DashboardFragment fragment;

    public AdDismissListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        App.rewardedAd = null;
        DashboardFragment.loadRewardedAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        App.rewardedAd = null;
    }
}
