/*
 * Stand-in for Google Mobile Ads (AdListener): only the members the app calls. No ad network is
 * reached: loads report no fill to their listener, and shows do nothing visible.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
