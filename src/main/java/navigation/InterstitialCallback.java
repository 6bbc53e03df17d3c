package navigation;

import com.example.tap2free.App;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * An interstitial is shown once: after it closes it is dropped and the next one is loaded; one
 * that fails to show is dropped.
 */
public class InterstitialCallback extends FullScreenContentCallback {
    private final Object host;

    public InterstitialCallback(Object host) {
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        App.interstitialAd = null;
        App.loadInterstitial();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        App.interstitialAd = null;
    }
}
