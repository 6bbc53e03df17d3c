package com.google.android.gms.internal.ads;

import java.util.List;

/**
 * Every zzxb call is forwarded unchanged to delegate; a() also returns the zzfyq built from the
 * constructor list.
 */
public final class Dc implements zzxb {
    public final zzxb delegate;
    public final zzfyq list;

    public Dc(zzxb delegate, List list) {
        this.delegate = delegate;
        this.list = zzfyq.zzl(list);
    }

    public final zzfyq a() {
        return this.list;
    }

    @Override
    public final long zzb() {
        return this.delegate.zzb();
    }

    @Override
    public final long zzc() {
        return this.delegate.zzc();
    }

    @Override
    public final void zzm(long j) {
        this.delegate.zzm(j);
    }

    @Override
    public final boolean zzo(zzla zzla) {
        return this.delegate.zzo(zzla);
    }

    @Override
    public final boolean zzp() {
        return this.delegate.zzp();
    }
}
