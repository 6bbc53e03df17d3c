/*
 * Base for measurement components built on a zzic that must not be null; zzg() forwards to the
 * zzg() of the object returned by zzu.zzaW().
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;

public abstract class AbstractMeasurementComponent extends ComponentBase {
  public AbstractMeasurementComponent(zzic services) {
    super(services);
    Preconditions.checkNotNull(services);
  }

  @Override
  public final void zzg() {
    zzu.zzaW().zzg();
  }
}
