/*
 * Single-method interface whose zza returns a value; n_2 implements it to hand out flag values.
 */
package com.google.android.gms.measurement.internal;

public interface m_2 {
    Object zza();
}
