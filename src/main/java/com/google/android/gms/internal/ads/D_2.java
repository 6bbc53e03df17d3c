/*
 * Adds two zzen fields, two flags and two ints to sb; the constructor only forwards zzafb.
 */
package com.google.android.gms.internal.ads;

public final class D_2 extends sb {
    public final zzen p = new zzen(zzfv.zza);
    public boolean s;
    public final zzen q = new zzen(4);
    public boolean t;
    public int r;
    public int u;

    public D_2(zzafb zzafb) {
        super(zzafb);
    }
}
