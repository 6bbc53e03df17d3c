package com.google.android.gms.internal.ads;

public final class Da extends Ea {
    public final int offset;
    public final int length;

    public Da(byte[] array, int offset, int length) {
        super(array);
        // Checks that offset through offset+length lies inside the array before keeping it.
        zzgxz.d(offset, offset + length, array.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte a(int i) {
        // Unlike zza, this skips the bounds check, so callers must keep i below length.
        return p[this.offset + i];
    }

    @Override
    public final int f() {
        return this.offset;
    }

    @Override
    public final byte zza(int n) {
        zzgxz.e(n, this.length);
        return p[this.offset + n];
    }

    @Override
    public final void zze(byte[] array, int sourceOffset, int targetOffset, int count) {
        // sourceOffset counts from the slice start offset, not from the array start.
        System.arraycopy(p, this.offset + sourceOffset, array, targetOffset, count);
    }

    @Override
    public final int zzd() {
        return this.length;
    }
}
