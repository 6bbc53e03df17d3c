/*
 * Holds one shared zzfdn instance, created when the class loads.
 */
package com.google.android.gms.internal.ads;

public abstract class E6_2 {
    public static final zzfdn a = new zzfdn();
}
