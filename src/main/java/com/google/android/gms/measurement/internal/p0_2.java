package com.google.android.gms.measurement.internal;

import java.util.Objects;

/**
 * Kind 0 copies h into zza, and any other kind clears h.
 */
public final class p0_2 implements Runnable {
    public final int o;
    public final zzmb p;

    public p0_2(zzmb target, int i) {
        this.o = i;
        Objects.requireNonNull(target);
        this.p = target;
    }

    @Override
    public final void run() {
        switch (this.o) {
            case 0:
                zzmb target = this.p;
                target.zza = target.h;
                return;
            default:
                this.p.h = null;
                return;
        }
    }
}
