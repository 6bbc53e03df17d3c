/*
 * Full-screen ad callback with two modes chosen by the constructor. Kind 0 links an ad shown from
 * NavigationActivity to a chosen Server. Kind 1 passes open and close events to a mediation
 * interstitial listener, together with its adapter. Each override checks kind to decide whether to
 * act or to fall back to the superclass. In kind 0, dismissal records the watch in preferences,
 * publishes the server through App's static fields, gives the dashboard the IP and walks the
 * back-stack entries. Failure clears App.t, shows a toast and calls the activity's k().
 */
package app.ui2;

import T4.A_2;

import android.widget.Toast;

import com.example.tap2free.App;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.navigation.NavigationActivity;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import o.D_2;

import p0.B_2;
import p0.V_2;

import q1.q_2;

public final class AdCallback extends FullScreenContentCallback {
    /**
     * Either 0 or 1, fixed by whichever constructor ran; context and payload are cast according to
     * it.
     */
    public final int kind;
    public final Object context;
    public final Object payload;

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // Only kind 0 reacts here; kind 1 keeps the superclass behaviour.
        switch (this.kind) {
            case 0:
                R6.a_2.a.Y("AdMob");
                A_2.D(adError.getMessage());
                // App.t is cleared on failure just as on dismissal, so either outcome leaves it
                // null.
                App.t = null;
                NavigationActivity navigationActivity = (NavigationActivity) this.context;
                Toast.makeText(navigationActivity, 2131951682, Toast.LENGTH_SHORT).show();
                navigationActivity.k();
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
                return;
        }
    }

    @Override
    public void onAdShowedFullScreenContent() {
        switch (this.kind) {
            // Only kind 1 forwards the open event; kind 0 gets the superclass behaviour.
            case 1:
                ((MediationInterstitialListener) this.context).onAdOpened((AbstractAdViewAdapter) this.payload);
                return;
            default:
                super.onAdShowedFullScreenContent();
                return;
        }
    }

    /**
     * Kind 0: payload is the server that is applied once the ad is dismissed.
     */
    public AdCallback(NavigationActivity navigationActivity, Server server) {
        this.kind = 0;
        this.context = navigationActivity;
        this.payload = server;
    }

    /**
     * Kind 1: payload is the adapter that is reported back to the listener.
     */
    public AdCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 1;
        this.payload = abstractAdViewAdapter;
        this.context = mediationInterstitialListener;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        int count;
        p0.a_2 entry;
        switch (this.kind) {
            case 0:
                R6.a_2.a.Y("AdMob");
                A_2.L();
                App.t = null;
                NavigationActivity navigationActivity = (NavigationActivity) this.context;
                // A missing key reads as 0, so the first dismissal stores 1; a stored 4 becomes 5.
                int timesWatched = navigationActivity.B.a.getInt("key_times_pro_ads_watched", 0) + 1;
                navigationActivity.B.a.edit().putInt("key_times_pro_ads_watched", timesWatched).apply();
                q_2 prefs = navigationActivity.B;
                long currentTimeMillis = System.currentTimeMillis();
                D_2.i(prefs.a, "key_last_pro_ads_watched", currentTimeMillis);
                Server server = (Server) this.payload;
                // App.B and App.C get the same server and App.D is set true before the dashboard
                // hears about it.
                App.B = server;
                App.C = server;
                App.D = true;
                String ip = server.getIp();
                B_2 fragment = navigationActivity.e().F("DashboardFragment");
                // The dashboard is only given the IP when the lookup returns a DashboardFragment
                // and the server's IP is non-null.
                if (fragment instanceof DashboardFragment) {
                    DashboardFragment dashboardFragment = (DashboardFragment) fragment;
                    if (ip != null) {
                        dashboardFragment.A0.l(dashboardFragment, ip);
                    }
                }
                // Visits each entry of d, plus h when h is set. The size is re-read on every pass,
                // so changes R makes to d during the loop move the bound. With two entries in d
                // and a non-null h, count is 3: indexes 0 and 1 read from d, and index 2 reads h.
                int index = 0;
                while (true) {
                    V_2 fragmentManager = navigationActivity.e();
                    int size = fragmentManager.d.size();
                    if (fragmentManager.h != null) {
                        count = size + 1;
                    } else {
                        count = size;
                    }
                    // Kind 0 returns from inside the loop once index reaches count, so it never
                    // falls into the default branch.
                    if (index < count) {
                        V_2 manager = navigationActivity.e();
                        if (index == manager.d.size()) {
                            entry = manager.h;
                            if (entry == null) {
                                throw new IndexOutOfBoundsException();
                            }
                        } else {
                            entry = (p0.a_2) manager.d.get(index);
                        }
                        navigationActivity.e().R(entry.t, false);
                        index++;
                    } else {
                        return;
                    }
                }
            // Kind 1 lands here and reports the close to the mediation listener with its adapter.
            default:
                ((MediationInterstitialListener) this.context).onAdClosed((AbstractAdViewAdapter) this.payload);
                return;
        }
    }
}
