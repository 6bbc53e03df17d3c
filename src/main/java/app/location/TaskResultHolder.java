/*
 * Result holder that turns a Status reply into a task outcome, mapping both failed results and
 * unsuccessful statuses to exceptions.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResultHolder implements BaseImplementation.ResultHolder {
    public final TaskCompletionSource completionSource;
  public TaskResultHolder(TaskCompletionSource taskCompletionSource) {
    this.completionSource=taskCompletionSource;
  }

  @Override
  public final void setFailedResult(Status status) {
    completionSource.setException(new ApiException(status));
  }

  @Override
  public final void setResult(Object o) {
    // The reply must be a Status; success completes the task with the null value passed here.
    TaskUtil.setResultOrApiException((Status) o, null, this.completionSource);
  }
}
