/*
 * Maps each zzoh item to its zzb field; a is a shared instance, and any other input throws
 * ClassCastException.
 */
package com.google.android.gms.measurement.internal;

import java.util.function.Function;

public final class j0_2 implements Function {
    public static final j0_2 a = new j0_2();

    @Override
    public final Object apply(Object item) {
        return ((zzoh) item).zzb;
    }
}
