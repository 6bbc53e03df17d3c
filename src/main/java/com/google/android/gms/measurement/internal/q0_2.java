package com.google.android.gms.measurement.internal;

import java.util.Objects;

/**
 * The constructor used fixes the kind. With a zzmb target, run passes the time to zzu.zzw().zzc
 * and then clears zza. With a zzd target, run calls c with the time.
 */
public final class q0_2 implements Runnable {
    public final int o;
    public final long p;
    public final r_2 q;

    public q0_2(zzd target, long time) {
        this.o = 1;
        this.p = time;
        this.q = target;
    }

    public q0_2(zzmb target, long time) {
        this.o = 0;
        this.p = time;
        // Only the zzmb target is checked for null.
        Objects.requireNonNull(target);
        this.q = target;
    }

    @Override
    public final void run() {
        switch (this.o) {
            case 0:
                zzmb target = (zzmb) this.q;
                target.zzu.zzw().zzc(this.p);
                target.zza = null;
                return;
            default:
                ((zzd) this.q).c(this.p);
                return;
        }
    }
}
