/*
 * Reports a fixed value a and always answers true from zzh. zzg asks every w_2 entry in b.i for
 * its result at j and returns the one whose zza.zzc is lowest.
 */
package com.google.android.gms.internal.ads;

import java.util.Objects;

public final class t_2 implements zzaeu {
    public final long a;
    public final zzafn b;

    public t_2(zzafn b, long a) {
        Objects.requireNonNull(b);
        this.b = b;
        this.a = a;
    }

    @Override
    public final long zza() {
        return this.a;
    }

    @Override
    public final boolean zzh() {
        return true;
    }

    // Returns the result whose first point has the lowest zzc among all entries.
    @Override
    public final zzaes zzg(long j) {
        // Entry 0 is read without a check, so an empty array throws. The strict < comparison keeps
        // the earlier entry on ties.
        zzaes best = this.b.i[0].a(j);
        int i = 1;
        while (true) {
            w_2[] entries = this.b.i;
            if (i >= entries.length) {
                return best;
            }
            zzaes candidate = entries[i].a(j);
            if (candidate.zza.zzc < best.zza.zzc) {
                best = candidate;
            }
            i++;
        }
    }
}
