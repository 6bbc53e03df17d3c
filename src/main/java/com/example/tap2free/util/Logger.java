/*
 * Reports ad load failures to Crashlytics as non-fatal AdException entries, naming the AdRequest
 * error code after the given ad type.
 */
package com.example.tap2free.util;

import com.crashlytics.android.Crashlytics;
import com.example.tap2free.AdException;
import com.google.android.gms.ads.AdRequest;

public class Logger {

    public static void logAdException(final String type,
                                      final int errorCode) {
        // For type "Banner" and ERROR_CODE_NO_FILL the message is "Banner ERROR_CODE_NO_FILL"; the
        // break after each block ends that case.
        switch (errorCode) {
            case AdRequest.ERROR_CODE_INTERNAL_ERROR: {
                Crashlytics.logException(new AdException(String.format("%s ERROR_CODE_INTERNAL_ERROR", type)));
            }
            break;

            case AdRequest.ERROR_CODE_INVALID_REQUEST: {
                Crashlytics.logException(new AdException(String.format("%s ERROR_CODE_INVALID_REQUEST", type)));
            }
            break;

            case AdRequest.ERROR_CODE_NETWORK_ERROR: {
                Crashlytics.logException(new AdException(String.format("%s ERROR_CODE_NETWORK_ERROR", type)));
            }
            break;

            case AdRequest.ERROR_CODE_NO_FILL: {
                Crashlytics.logException(new AdException(String.format("%s ERROR_CODE_NO_FILL", type)));
            }
            break;

            default:
                // Any other code logs "Not defined", without the type or the numeric code.
                Crashlytics.logException(new AdException("Not defined"));
                break;
        }
    }
}
