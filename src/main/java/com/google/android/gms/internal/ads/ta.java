/*
 * Wraps a map of lists and hides a null key. containsKey, get and size treat a null key as absent,
 * and isEmpty ignores it. entrySet and keySet are passed through zzgas.zzc with zzgs and zzgt
 * filters. Equality and hashing go to the superclass helpers zze and zzc.
 */
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ta extends zzfyg {
    public final Map map;

    public ta(Map map) {
        this.map = map;
    }

    @Override
    public final boolean containsKey(Object obj) {
        return obj != null && super.containsKey(obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        return zzd(obj);
    }

    @Override
    public final Set entrySet() {
        return zzgas.zzc(this.map.entrySet(), new zzgs());
    }

    @Override
    public final boolean equals(Object obj) {
        return obj != null && zze(obj);
    }

    @Override
    public final Object get(Object obj) {
        if (obj == null) {
            return null;
        }
        return (List) this.map.get(obj);
    }

    @Override
    public final int hashCode() {
        return zzc();
    }

    /**
     * Empty if the map is empty, or if its only entry has the null key. For example, {null=[x]}
     * has size 1 and contains null, so it counts as empty.
     */
    @Override
    public final boolean isEmpty() {
        boolean z;
        if (!this.map.isEmpty()) {
            if (super.size() == 1) {
                z = super.containsKey(null);
            } else {
                z = false;
            }
            if (!z) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final Set keySet() {
        return zzgas.zzc(this.map.keySet(), new zzgt());
    }

    /**
     * Subtracts one when the null key is present. For example, {null=[x], "k"=[y]} gives 2 - 1 =
     * 1.
     */
    @Override
    public final int size() {
        return super.size() - (super.containsKey(null) ? 1 : 0);
    }

    @Override
    public final Object zza() {
        return this.map;
    }

    @Override
    public final Map zzb() {
        return this.map;
    }
}
