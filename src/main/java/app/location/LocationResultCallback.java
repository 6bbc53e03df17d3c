/*
 * Completes a task from the zzaa reply received by zzb, with behaviour chosen by kind; zzc does
 * nothing here and is overridden by RemoveUpdatesCallback.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.internal.location.zzaa;
import com.google.android.gms.internal.location.zzah;
import com.google.android.gms.tasks.TaskCompletionSource;

public class LocationResultCallback extends zzah {
  public final int kind;
  public final TaskCompletionSource completionSource;

  public LocationResultCallback(int kind, TaskCompletionSource taskCompletionSource) {
    this.kind=kind;
    this.completionSource = taskCompletionSource;
  }

  private final void clearState() {
  }

  private void releaseState(){
  }

  @Override
  public final void zzb(zzaa paramzzaa) {
    switch (kind){
      case 0:{
        Status status = paramzzaa.getStatus();
        // Kind 0 reports a missing status as an ApiException with code 8 rather than leaving the
        // task pending.
        if (status == null) {
          completionSource.trySetException(new ApiException(new Status(8, "Got null status from location service")));
        } else if (status.getStatusCode() == 0) {
          // Status code 0 completes with Boolean.TRUE; setResult throws if the task was already
          // completed, unlike the try variants used for failures.
          completionSource.setResult(Boolean.TRUE);
        } else {
          completionSource.trySetException(ApiExceptionUtil.fromStatus(status));
        }
        break;
      }
      default:{
        // Every kind except 0 lets TaskUtil turn the status into a null result or an ApiException.
        TaskUtil.setResultOrApiException(paramzzaa.getStatus(), completionSource);
      }
    }

  }

  @Override
  public void zzc() {
    switch (kind){
      case 0:{
        break;
      }
      default:{
        break;
      }
    }
  }
}
