/*
 * Runnable that makes one deferred zzmb.e call with the two zzlu values, timestamp and force flag
 * captured at construction, passing null as the last argument.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;

public final class o0_2 implements Runnable {
    public final zzlu previous;
    public final zzlu current;
    public final long timestamp;
    public final boolean force;
    public final zzmb target;

    public o0_2(zzmb target, zzlu previous, zzlu current, long timestamp, boolean force) {
        this.previous = previous;
        this.current = current;
        this.timestamp = timestamp;
        this.force = force;
        // A null target fails here, before run is ever called.
        Objects.requireNonNull(target);
        this.target = target;
    }

    @Override
    public final void run() {
        this.target.e(this.previous, this.current, this.timestamp, this.force, null);
    }
}
