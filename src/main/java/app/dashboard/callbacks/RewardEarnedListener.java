package app.dashboard.callbacks;

import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

/**
 * A watched rewarded ad resets the session timer through the presenter and starts the ad
 * cooldown.
 */
public final class RewardEarnedListener implements OnUserEarnedRewardListener {
    private final DashboardFragment fragment;
    private final int kind;

    public RewardEarnedListener(DashboardFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem rewardItem) {
        fragment.preferences.putAdsTime(System.currentTimeMillis());
        fragment.presenter.onRewarded();
        fragment.startAdsTimer();
    }
}
