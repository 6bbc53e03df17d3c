/*
 * Shows the dashboard's banner container when an ad loads, and hides it again and logs the error
 * when a load fails.
 */
package app.dashboard.callbacks;

import android.view.View;

import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import timber.log.Timber;

/**
 * The banner's container shows only once an ad has loaded.
 */
public final class AdLoadListener extends AdListener {
    private final DashboardFragment fragment;

    public AdLoadListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdLoaded() {
        // The container field may be null, and then the result changes nothing on screen.
        if (fragment.mAdContainer != null) {
            fragment.mAdContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Logged under the dashboard's tag with the SDK's error message.
        Timber.tag("DashboardFragment").w("banner ad: %s", error.getMessage());
        if (fragment.mAdContainer != null) {
            fragment.mAdContainer.setVisibility(View.GONE);
        }
    }
}
