/*
 * Reacts to the lifecycle of a Google Mobile Ads full-screen ad for the dashboard, with the int
 * type picking one of three behaviours in each callback. Type 0 reloads through App.loadAd and
 * reports false to ApiHolder.adApi when the ad is dismissed. On a show failure it reloads once,
 * guarded by the static App.adRetrying flag, which onAdShowedFullScreenContent clears. Type 1
 * logs, drops App.interstitialAd and calls DashboardFragment.onAdFinished on dismiss or failure.
 * Any other type also drops the interstitial and then sets adClosed or clears adLoading on the
 * fragment.
 */
package app.dashboard.listeners;

import reporting.CrashReporter;

import com.example.tap2free.App;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import store.ApiHolder;

import logging.AppLogHolder;

public final class AdCallback extends FullScreenContentCallback {

    /**
     * Fixed at construction; 0 and 1 select their own branches, and every other value falls to
     * default.
     */
    public final int type;

    public final DashboardFragment dashboard;

    public AdCallback(DashboardFragment dashboardFragment, int callbackType) {
        this.type = callbackType;
        this.dashboard = dashboardFragment;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        switch (this.type) {
            case 0:
                super.onAdDismissedFullScreenContent();
                App.loadAd();
                // getClass() is called only so that a null adManager throws NullPointerException
                // here; its result is unused.
                this.dashboard.adManager.getClass();
                ApiHolder.adApi.accept(Boolean.FALSE);
                return;
            case 1:
                String logTag = App.logTag;
                AppLogHolder.logger.setTag("AdMob");
                CrashReporter.logInfo();
                App.interstitialAd = null;
                this.dashboard.getClass();
                DashboardFragment.onAdFinished();
                return;
            default:
                super.onAdDismissedFullScreenContent();
                App.interstitialAd = null;
                this.dashboard.adClosed = true;
                DashboardFragment.onAdFinished();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {

        switch (this.type) {
            case 0:
                super.onAdFailedToShowFullScreenContent(adError);
                try {
                    // Only the first failure since the last successful show triggers a reload.
                    // Later failures return without loading until onAdShowedFullScreenContent
                    // resets the flag.
                    if (!App.adRetrying) {
                        App.adRetrying = true;
                        App.loadAd();
                        return;
                    }
                    return;
                } catch (Exception ignored) {
                    adError.getMessage();
                    Object[] objArr = new Object[0];
                    AppLogHolder.logger.getClass();
                    CrashReporter.logWarning(objArr);
                    return;
                }
            case 1:
                String logTag = App.logTag;
                AppLogHolder.logger.setTag("AdMob");
                CrashReporter.logWarning(adError.getMessage());
                App.interstitialAd = null;
                this.dashboard.getClass();
                DashboardFragment.onAdFinished();
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                App.interstitialAd = null;
                this.dashboard.adLoading = false;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {

        switch (this.type) {

            case 0:
                super.onAdShowedFullScreenContent();
                App.adRetrying = false;
                break;

            default:
                super.onAdShowedFullScreenContent();
        }
    }
}
