package com.google.android.gms.internal.ads;

public final class Da extends Ea {
    public final int q;
    public final int r;

    public Da(byte[] array, int offset, int length) {
        super(array);
        // Checks that offset through offset+length lies inside the array before keeping it.
        zzgxz.d(offset, offset + length, array.length);
        this.q = offset;
        this.r = length;
    }

    @Override
    public final byte a(int i) {
        // Unlike zza, this skips the bounds check, so callers must keep i below r.
        return p[this.q + i];
    }

    @Override
    public final int f() {
        return this.q;
    }

    @Override
    public final byte zza(int n) {
        zzgxz.e(n, this.r);
        return p[this.q + n];
    }

    @Override
    public final void zze(byte[] array, int sourceOffset, int targetOffset, int count) {
        // sourceOffset counts from the slice start q, not from the array start.
        System.arraycopy(p, this.q + sourceOffset, array, targetOffset, count);
    }

    @Override
    public final int zzd() {
        return this.r;
    }
}
