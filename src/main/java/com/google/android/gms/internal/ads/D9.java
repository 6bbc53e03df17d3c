/*
 * Gathers one result per input into slots and, when o runs, publishes them in input order as an
 * unmodifiable list through zzc. n(i, obj) stores each value wrapped in E9 at index i, and j drops
 * the slots.
 */
package com.google.android.gms.internal.ads;

import java.util.Collections;
import java.util.List;

public final class D9 extends z9 {
    public List slots;

    public D9(zzfyq inputs, boolean flag) {
        super(inputs, flag, true);
        List list;
        // The immutable empty list is fine here because the loop below adds nothing when there are
        // no inputs.
        if (inputs.isEmpty()) {
            list = Collections.emptyList();
        } else {
            list = zzfzg.zzb(inputs.size());
        }
        // One empty slot per input, filled as values arrive.
        for (int i = 0; i < inputs.size(); i++) {
            list.add(null);
        }
        this.slots = list;
        p();
    }

    @Override
    public final void n(int i, Object obj) {
        List<E9> list = this.slots;
        if (list != null) {
            list.set(i, new E9(obj));
        }
    }

    @Override
    public final void o() {
        List<E9> list = this.slots;
        if (list != null) {
            // Unfilled slots become null; with three inputs and only n(1, "x") called, zzc
            // receives [null, "x", null].
            List values = zzfzg.zzb(list.size());
            for (E9 entry : list) {
                Object obj;
                if (entry != null) {
                    obj = entry.a;
                } else {
                    obj = null;
                }
                values.add(obj);
            }
            zzc(Collections.unmodifiableList(values));
        }
    }

    @Override
    public final void j(int i) {
        z = null;
        // Once slots is cleared, later n and o calls do nothing.
        this.slots = null;
    }
}
