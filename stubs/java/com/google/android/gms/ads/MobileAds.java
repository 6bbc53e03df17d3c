/*
 * Stand-in for Google Mobile Ads (MobileAds): only the members the app calls. No ad network is
 * reached: loads report no fill to their listener, and shows do nothing visible.
 */
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context) {
    }
}
