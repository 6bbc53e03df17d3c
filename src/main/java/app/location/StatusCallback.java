/*
 * Binder status callback that completes its task through TaskUtil: a successful Status gives a
 * null result, and any other gives an ApiException.
 */
package app.location;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class StatusCallback extends IStatusCallback.Stub {
  public final TaskCompletionSource completionSource;

  public StatusCallback(TaskCompletionSource taskCompletionSource) {
    this.completionSource=taskCompletionSource;
  }

  @Override
  public final void onResult(Status status) {
    TaskUtil.setResultOrApiException(status, this.completionSource);
  }
}
