package com.google.android.gms.measurement.internal;

import java.util.Iterator;
import java.util.Objects;

public final class l_2 implements Iterator {
    public final Iterator o;

    public l_2(zzbe source) {
        Objects.requireNonNull(source);
        // Walks the key set of source.o, and next casts each key to String.
        this.o = source.o.keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        return this.o.hasNext();
    }

    @Override
    public final Object next() {
        return (String) this.o.next();
    }

    @Override
    public final void remove() {
        // This iterator is read-only, so source.o cannot lose keys through it.
        throw new UnsupportedOperationException("Remove not supported");
    }
}
