package com.google.android.gms.internal.ads;

public final class t8 {
    public final Object firstValue;
    public final Object key;
    public final Object secondValue;

    public t8(Object key, Object firstValue, Object secondValue) {
        this.key = key;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Returns the error rather than throwing it. The key is printed on both sides because both
     * entries share it, with the two values beside it.
     */
    public final IllegalArgumentException a() {
        String key = String.valueOf(this.key);
        String message = androidx.datastore.preferences.protobuf.o_2.i(androidx.datastore.preferences.protobuf.o_2.k("Multiple entries with same key: ", key, "=", String.valueOf(this.firstValue), " and "), key, "=", String.valueOf(this.secondValue));
        return new IllegalArgumentException(message);
    }
}
