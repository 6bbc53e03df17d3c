/*
 * A Runnable that, for kind 0, copies its zzmb target's h field into zza, and for any other kind
 * clears h; the constructor rejects a null target.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class p0_2 implements Runnable {
    public final int kind;
    public final zzmb target;

    public p0_2(zzmb target, int kind) {
        this.kind = kind;
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.target.zza = this.target.h;
                return;
            default:
                this.target.h = null;
                return;
        }
    }
}
