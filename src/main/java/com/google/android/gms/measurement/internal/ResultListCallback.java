package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultListCallback extends zzgd {
  public final AtomicReference result;

  public ResultListCallback(zznl zznl, AtomicReference atomicReference) {
    super();
    this.result = atomicReference;
    // zznl is only checked for null and is not stored.
    Objects.requireNonNull(zznl);
  }

  @Override
  public final void zze(List list) {
    AtomicReference atomicReference = this.result;
    // Setting and notifying under the reference's monitor wakes every thread waiting on it.
    synchronized (atomicReference) {
      atomicReference.set(list);
      atomicReference.notifyAll();
    }
  }
}
