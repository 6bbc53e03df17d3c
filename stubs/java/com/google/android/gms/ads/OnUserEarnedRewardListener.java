/*
 * Stand-in for Google Mobile Ads (OnUserEarnedRewardListener): only the members the app calls. No ad network is
 * reached: loads report no fill to their listener, and shows do nothing visible.
 */
package com.google.android.gms.ads;

import com.google.android.gms.ads.rewarded.RewardItem;

public interface OnUserEarnedRewardListener {
    void onUserEarnedReward(RewardItem rewardItem);
}
