/*
 * Listens for preference changes to IAB consent keys, logs them, and calls b(500L) on the owner's
 * j, held in s. When the zzaZ check is off, only IABTCF_TCString triggers it. When it is on,
 * IABTCF_gdprApplies and IABTCF_EnableAdvertiserConsentMode trigger it too.
 */
package com.google.android.gms.measurement.internal;

import android.content.SharedPreferences;

import com.google.android.gms.common.internal.Preconditions;

import java.util.Objects;

public final class k0_2 implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final zzlj owner;

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        zzic services = owner.zzu;
        if (!services.zzc().zzp(null, zzfy.zzaZ)) {
            if (Objects.equals(key, "IABTCF_TCString")) {
                services.zzaV().zzk().zza("IABTCF_TCString change picked up in listener.");
                ((j) Preconditions.checkNotNull(owner.s)).b(500L);
            }
        } else if (Objects.equals(key, "IABTCF_TCString") || Objects.equals(key, "IABTCF_gdprApplies") || Objects.equals(key, "IABTCF_EnableAdvertiserConsentMode")) {
            // The log text names IABTCF_TCString whichever of the three keys changed, and
            // checkNotNull throws if s is null.
            services.zzaV().zzk().zza("IABTCF_TCString change picked up in listener.");
            ((j) Preconditions.checkNotNull(owner.s)).b(500L);
        }
    }

    public k0_2(zzlj owner) {
        this.owner = owner;
    }
}
