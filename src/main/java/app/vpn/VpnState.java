/*
 * Static helpers that read the device configuration.
 */
package app.vpn;

import android.content.Context;
import android.content.res.Configuration;

/**
 * Facts about the device the screens adapt to.
 */
public final class VpnState {
    private VpnState() {
    }

    public static boolean isLargeScreen(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        // True for large and xlarge screens; false for small, normal and undefined sizes.
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
