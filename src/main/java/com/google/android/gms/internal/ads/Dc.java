package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Every zzxb call is forwarded unchanged to o; a() also returns the zzfyq built from the
 * constructor list.
 */
public final class Dc implements zzxb {
    public final zzxb o;
    public final zzfyq p;

    public Dc(zzxb delegate, List list) {
        this.o = delegate;
        this.p = zzfyq.zzl(list);
    }

    public final zzfyq a() {
        return this.p;
    }

    @Override
    public final long zzb() {
        return this.o.zzb();
    }

    @Override
    public final long zzc() {
        return this.o.zzc();
    }

    @Override
    public final void zzm(long j) {
        this.o.zzm(j);
    }

    @Override
    public final boolean zzo(zzla zzla) {
        return this.o.zzo(zzla);
    }

    @Override
    public final boolean zzp() {
        return this.o.zzp();
    }
}
