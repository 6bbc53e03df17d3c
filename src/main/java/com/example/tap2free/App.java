package com.example.tap2free;

import android.app.Application;
import android.content.Context;

/**
 * The Application: holds the flags that the repository, the presenters and the screens share.
 */
public class App extends Application {

    public static Context context;
    public static boolean retried;
    public static boolean remoteRequested;
    public static boolean useCachedAds;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
