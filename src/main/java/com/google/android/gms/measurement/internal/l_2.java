/*
 * Read-only iterator over the key set of the source's map o that returns each key cast to String;
 * remove always throws.
 */
package com.google.android.gms.measurement.internal;

import java.util.Iterator;
import java.util.Objects;

public final class l_2 implements Iterator {
    public final Iterator keys;

    public l_2(zzbe source) {
        // A null source fails here with NullPointerException instead of on first use.
        Objects.requireNonNull(source);
        this.keys = source.o.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.keys.hasNext();
    }

    @Override
    public final Object next() {
        // A key that is not a String would throw ClassCastException here.
        return (String) this.keys.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
