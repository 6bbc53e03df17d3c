/*
 * Holds one shared zzcij instance, created when the class loads.
 */
package com.google.android.gms.internal.ads;

public abstract class E3_2 {
    public static final zzcij a = new zzcij();
}
