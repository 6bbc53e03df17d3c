/*
 * Receives upload batches from the service, logs how many there are, and hands them over through
 * the shared AtomicReference.
 */
package com.google.android.gms.measurement.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchResultCallback extends zzgg {
  public final AtomicReference result;
  public final zznl owner;

  public UploadBatchResultCallback(zznl owner, AtomicReference result) {
    super();
    this.result = result;
    Objects.requireNonNull(owner);
    this.owner = owner;
  }

  @Override
  public final void zze(zzoq zzoq) {
    // Setting and notifying under the reference's monitor lets a thread waiting on that same
    // object wake up and read the batches.
    synchronized (result) {
      owner.zzu.zzaV().zzk().zzb("[sgtm] Got upload batches from service. count",
          zzoq.zza.size());
      result.set(zzoq);
      result.notifyAll();
    }
  }
}
