/*
 * Supplies a new empty ArrayList with initial capacity 2 on every zza call.
 */
package com.google.android.gms.internal.ads;

import java.io.Serializable;
import java.util.ArrayList;

public final class D8 implements Serializable, zzfwh {
    @Override
    public final Object zza() {
        return new ArrayList<>(2);
    }
}
