package com.google.android.gms.internal.ads;

public final class t7 extends zzftz {
    /**
     * set becomes 1 once zzb sets the status code. zzc refuses to build before that, while
     * b may stay null.
     */
    public byte set;
    public int statusCode;
    public String b;

    public t7() {
    }

    @Override
    public final zzftz zza(String str) {
        this.b = str;
        return this;
    }

    @Override
    public final zzftz zzb(int statusCode) {
        this.statusCode = statusCode;
        this.set = (byte) 1;
        return this;
    }

    @Override
    public final zzfua zzc() {
        if (this.set == 1) {
            return new u7(this.statusCode, this.b);
        }
        throw new IllegalStateException("Missing required properties: statusCode");
    }
}
