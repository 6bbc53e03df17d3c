/*
 * Stand-in for Google Mobile Ads (AdError): only the members the app calls. No ad network is
 * reached: loads report no fill to their listener, and shows do nothing visible.
 */
package com.google.android.gms.ads;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
