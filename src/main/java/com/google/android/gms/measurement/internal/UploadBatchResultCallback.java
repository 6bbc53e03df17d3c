package com.google.android.gms.measurement.internal;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class UploadBatchResultCallback extends zzgg {
  public final AtomicReference result;
  public final zznl owner;

  public UploadBatchResultCallback(zznl zznl, AtomicReference atomicReference) {
    super();
    this.result = atomicReference;
    Objects.requireNonNull(zznl);
    this.owner = zznl;
  }

  @Override
  public final void zze(zzoq zzoq) {
    AtomicReference atomicReference = this.result;
    // Logging, setting the result and notifyAll all run under the reference's monitor, so a woken
    // waiter sees the new value.
    synchronized (atomicReference) {
      owner.zzu.zzaV().zzk().zzb("[sgtm] Got upload batches from service. count",
          zzoq.zza.size());
      atomicReference.set(zzoq);
      atomicReference.notifyAll();
    }
  }
}
