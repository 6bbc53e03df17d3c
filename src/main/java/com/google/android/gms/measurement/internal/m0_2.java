/*
 * K0_2 subclass that only passes zzpg to K0_2 and makes zzbb return false.
 */
package com.google.android.gms.measurement.internal;

public final class m0_2 extends K0_2 {
    public m0_2(zzpg zzpg) {
        super(zzpg);
    }

    @Override
    public final boolean zzbb() {
        return false;
    }
}
