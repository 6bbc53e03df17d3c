/*
 * Builds the Dagger graph at start-up and keeps process-wide static state: the application
 * context, flags that other classes read and write, and the current rewarded and interstitial ads.
 * loadInterstitial requests an interstitial, and the shared load callback stores it and attaches
 * whatever full-screen callback is set at that moment. androidInjector sends each object to the
 * service or activity injector by its type.
 */
package com.example.tap2free;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.injection.DaggerAppComponent;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;

import net.tap2free.R;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

/**
 * The Application: builds the DI graph and holds the flags that the repository, the presenters
 * and the screens share.
 */
public class App extends Application implements HasAndroidInjector {

    /** The installer the app must come from (the Play Store's package, reversed). */
    public static final String expectedInstaller = "gnidnev.diordna.moc";

    /**
     * Set in onCreate and read by loadInterstitial, so that method may only run after the
     * Application is created.
     */
    public static Context context;
    public static boolean retried;
    public static boolean remoteRequested;
    public static boolean useCachedAds;
    public static boolean isRetry;

    public static boolean connected;
    public static boolean cancelConnection;
    public static Server resumeServer;
    public static boolean showResumeServer;
    public static Server pendingServer;
    public static boolean restorePendingServer;
    public static boolean highlightActiveServer;

    public static boolean HANDLE_SETTINGS;
    public static boolean HANDLE_SERVERS;
    public static boolean SHOW_TRY_PRO = true;
    public static boolean FIRST_DASHBOARD_VIEW = true;

    public static boolean isActivityVisible;
    public static boolean wasStopped;
    public static boolean bannerOpened;
    public static boolean dashboardVisible;

    /**
     * RewardedLoadCallback sets or clears it; AdDismissListener clears it after the ad closes or
     * fails to show.
     */
    public static RewardedAd rewardedAd;
    public static InterstitialAd interstitialAd;
    /**
     * Must be set before a load finishes to reach that ad; a callback set later is not attached to
     * an ad already stored.
     */
    public static FullScreenContentCallback interstitialCallback;
    public static long lastAdTime;

    /** Keeps a loaded interstitial, with the callback the dashboard left for it. */
    public static final InterstitialAdLoadCallback interstitialLoadCallback = new InterstitialAdLoadCallback() {
        @Override
        public void onAdLoaded(InterstitialAd ad) {
            // Replaces any earlier interstitial.
            interstitialAd = ad;
            if (interstitialCallback != null) {
                ad.setFullScreenContentCallback(interstitialCallback);
            }
        }

        @Override
        public void onAdFailedToLoad(LoadAdError error) {
            // A failed load drops the stored ad, so a stale one is not shown.
            interstitialAd = null;
        }
    };

    DispatchingAndroidInjector<Activity> activityInjector;
    DispatchingAndroidInjector<Service> serviceInjector;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before the graph is built, so objects created during injection can already read
        // App.context.
        context = this;
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    public static void loadInterstitial() {
        InterstitialAd.load(context, context.getString(R.string.interstitial_ad_unit_id),
                new AdRequest.Builder().build(), interstitialLoadCallback);
    }

    /**
     * Services go to the service injector, everything else (the activities) to the activity one.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        // Any object that is not a Service is cast to Activity, so only services and activities
        // may be passed in.
        return instance -> {
            if (instance instanceof Service) {
                serviceInjector.inject((Service) instance);
            } else {
                activityInjector.inject((Activity) instance);
            }
        };
    }
}
