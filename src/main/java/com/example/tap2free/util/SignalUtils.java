/*
 * Sets an ImageView's drawable from a Signal level, picking the sw600 variant when isLargeScreen
 * is true.
 */
package com.example.tap2free.util;

import android.widget.ImageView;

import com.example.tap2free.R;
import com.example.tap2free.data.pojo.Signal;

public class SignalUtils {

    public static void showSignal(ImageView signalImageView, Signal signal, boolean isLargeScreen) {
        // A Signal that matches no case leaves res at 0, which is passed as is to
        // setImageResource.
        int res = 0;
        // A null signal throws NullPointerException when the switch reads its ordinal.
        switch (signal) {
            case BAD:
                res = isLargeScreen ? R.drawable.ic_bad_signal_sw600 : R.drawable.ic_bad_signal;
                break;

            case LOW:
                res = isLargeScreen ? R.drawable.ic_low_signal_sw600 : R.drawable.ic_low_signal;
                break;

            case MEDIUM:
                res = isLargeScreen ? R.drawable.ic_middle_signal_sw600 : R.drawable.ic_middle_signal;
                break;

            case HIGH:
                res = isLargeScreen ? R.drawable.ic_high_signal_sw600 : R.drawable.ic_high_signal;
                break;

            case FAST:
                // FAST has one drawable, used for both screen sizes.
                res = R.drawable.ic_fast_connect_btn;
                break;
        }
        signalImageView.setImageResource(res);
    }
}
