/*
 * Holds one shared zzdgk instance, created when the class loads.
 */
package com.google.android.gms.internal.ads;

public abstract class E4_2 {
    public static final zzdgk a = new zzdgk();
}
