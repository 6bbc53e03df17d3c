/*
 * Runnable holding one of three deferred actions, chosen by the constructor used and recorded in
 * o; the slots q, r, s and p mean different things for each kind. Kind 0 removes the screen keys
 * from a bundle, turns the rest into screen_view parameters and passes them to zzmb.e. Kind 1
 * stores a zzlu, or null, under a key in zzjd.o. Kind 2 forwards its values to zzlj.d.
 */
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.Objects;

public final class n0_2 implements Runnable {
    /**
     * Holds 0, 1 or 2; run switches on it, and 2 takes the default branch.
     */
    public final int o;
    public final Object q;
    public final Object r;
    public final Object s;
    public final long p;
    public final Object t;

    public n0_2(zzmb zzmb, Bundle bundle, zzlu zzlu, zzlu zzlu2, long j) {
        this.o = 0;
        this.q = bundle;
        this.r = zzlu;
        this.s = zzlu2;
        this.p = j;
        // Each constructor null-checks its target, so a missing owner fails at construction
        // instead of inside run.
        Objects.requireNonNull(zzmb);
        this.t = zzmb;
    }

    public n0_2(zzlj zzlj, String str, String str2, Object obj, long j) {
        this.o = 2;
        this.q = str;
        this.r = str2;
        this.s = obj;
        this.p = j;
        Objects.requireNonNull(zzlj);
        this.t = zzlj;
    }

    public n0_2(zzjd zzjd, String str, String str2, String str3, long j) {
        this.o = 1;
        this.q = str;
        this.r = str2;
        this.s = str3;
        this.p = j;
        Objects.requireNonNull(zzjd);
        this.t = zzjd;
    }

    @Override
    public final void run() {
        switch (this.o) {
            case 0: {
                zzmb zzmb = (zzmb) this.t;
                zzmb.getClass();
                Bundle bundle = (Bundle) this.q;
                // The bundle is changed in place, so the caller's Bundle also loses both keys.
                bundle.remove("screen_name");
                bundle.remove("screen_class");
                Bundle screenViewParams = zzmb.zzu.zzk().d("screen_view", bundle, null, false);
                zzmb.e((zzlu) this.r, (zzlu) this.s, this.p, true, screenViewParams);
                return;
            }
            case 1: {
                String key = (String) this.r;
                zzjd zzjd = (zzjd) this.t;
                String str = (String) this.q;
                // A null q makes zzat receive null instead of a zzlu built from s, q and p.
                if (str == null) {
                    zzjd.o.zzat(key, null);
                } else {
                    zzlu zzlu = new zzlu((String) this.s, str, this.p);
                    zzjd.o.zzat(key, zzlu);
                }
                return;
            }
            default: {
                Object value = this.s;
                long timestamp = this.p;
                ((zzlj) this.t).d(timestamp, value, (String) this.q, (String) this.r);
                return;
            }
        }
    }
}
