/*
 * A Runnable holding a timestamp and a target whose behaviour depends on which constructor built
 * it. Built from zzmb (kind 0, null rejected), it passes the time to target.zzu.zzw().zzc and then
 * clears target.zza. Built from zzd (kind 1), it calls zzd.c with the time.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class q0_2 implements Runnable {
    public final int kind;
    public final long time;
    public final r_2 target;

    public q0_2(zzd target, long time) {
        this.kind = 1;
        this.time = time;
        this.target = target;
    }

    public q0_2(zzmb target, long time) {
        this.kind = 0;
        this.time = time;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                zzmb target = (zzmb) this.target;
                target.zzu.zzw().zzc(this.time);
                target.zza = null;
                return;
            default:
                ((zzd) this.target).c(this.time);
                return;
        }
    }
}
