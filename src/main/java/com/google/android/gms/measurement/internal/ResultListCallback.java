package com.google.android.gms.measurement.internal;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultListCallback extends zzgd {
  public final AtomicReference result;

  public ResultListCallback(zznl owner, AtomicReference result) {
    super();
    this.result = result;
    // The owner is only checked for null and is not stored.
    Objects.requireNonNull(owner);
  }

  @Override
  public final void zze(List list) {
    // Setting and notifying under the reference's monitor wakes every thread waiting on it.
    synchronized (result) {
      result.set(list);
      result.notifyAll();
    }
  }
}
