/*
 * Failure listener that, built with a zzgq, puts the value captured at construction back into that
 * zzgq's c when a task fails.
 */
package com.google.android.gms.measurement.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.Clock;
import com.google.android.gms.tasks.OnFailureListener;

public final class ResetOnFailureListener implements OnFailureListener {
  public final Object target;
  /**
   * Remains 0 when the Clock constructor is used.
   */
  public long value;

  public ResetOnFailureListener(zzgq target, long value) {
    this.target = target;
    this.value = value;
  }

  @Override
  public final void onFailure(Exception exception) {
    // On failure, the zzgq's c is reset to the value captured at construction.
    ((zzgq) target).c.set(value);
  }

  /**
   * Stores the clock as target; onFailure casts target to zzgq, so it is meant for instances built
   * with the first constructor.
   */
  public ResetOnFailureListener(Clock clock) {
    Preconditions.checkNotNull(clock);
    target = clock;
  }

}
