package app.dashboard.callbacks;

import com.example.tap2free.feature.dashboard.DashboardFragment;

import navigation.InterstitialCallback;

/**
 * The dashboard's interstitial callback: used once, then the next one is loaded.
 */
public final class AdShowListener extends InterstitialCallback {
    public AdShowListener(DashboardFragment fragment) {
        super(fragment);
    }
}
