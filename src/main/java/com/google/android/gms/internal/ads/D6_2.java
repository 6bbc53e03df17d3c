/*
 * Holds one shared zzfcy instance, created when the class loads.
 */
package com.google.android.gms.internal.ads;

public abstract class D6_2 {
    public static final zzfcy a = new zzfcy();
}
