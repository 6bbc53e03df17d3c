package com.google.android.gms.internal.ads;

public final class t8 {
    public final Object b;
    public final Object a;
    public final Object c;

    public t8(Object obj, Object obj2, Object obj3) {
        this.a = obj;
        this.b = obj2;
        this.c = obj3;
    }

    /**
     * Returns the error rather than throwing it. a is printed on both sides because both entries
     * share that key, with b and c as the two values.
     */
    public final IllegalArgumentException a() {
        Object obj = this.a;
        String valueOf = String.valueOf(obj);
        String valueOf2 = String.valueOf(this.b);
        String valueOf3 = String.valueOf(obj);
        String valueOf4 = String.valueOf(this.c);
        String message = androidx.datastore.preferences.protobuf.o_2.i(androidx.datastore.preferences.protobuf.o_2.k("Multiple entries with same key: ", valueOf, "=", valueOf2, " and "), valueOf3, "=", valueOf4);
        return new IllegalArgumentException(message);
    }
}
