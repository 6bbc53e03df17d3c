/*
 * Stand-in for Google Mobile Ads (InterstitialAdLoadCallback): only the members the app calls. No ad network is
 * reached: loads report no fill to their listener, and shows do nothing visible.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdLoaded(InterstitialAd interstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
