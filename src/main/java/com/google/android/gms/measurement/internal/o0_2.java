package com.google.android.gms.measurement.internal;

import java.util.Objects;

/**
 * Defers zzmb.e with the two zzlu values, the timestamp and the flag captured at construction,
 * passing null as the last argument.
 */
public final class o0_2 implements Runnable {
    public final zzlu o;
    public final zzlu p;
    public final long q;
    public final boolean r;
    public final zzmb s;

    public o0_2(zzmb zzmb, zzlu zzlu, zzlu zzlu2, long j, boolean z) {
        this.o = zzlu;
        this.p = zzlu2;
        this.q = j;
        this.r = z;
        Objects.requireNonNull(zzmb);
        this.s = zzmb;
    }

    @Override
    public final void run() {
        zzlu previous = this.o;
        long timestamp = this.q;
        boolean force = this.r;
        this.s.e(previous, this.p, timestamp, force, null);
    }
}
