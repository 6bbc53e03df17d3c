package app.location;

import android.location.Location;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationTaskContinuation implements Continuation, OnTokenCanceledListener {
  public final TaskCompletionSource completionSource;

  public LocationTaskContinuation(TaskCompletionSource taskCompletionSource) {
    this.completionSource = taskCompletionSource;
  }

  @Override
  public void onCanceled() {
    this.completionSource.a.c();
  }

  @Override
  public Object then(Task task) {
    // On success the Location is offered with trySetResult, so a source that is already complete
    // is left unchanged; a failure likewise, with trySetException. A failure with a null exception
    // leaves the source pending.
    if (task.isSuccessful()) {
      this.completionSource.trySetResult((Location) task.getResult());
    } else {
      Exception exception = task.getException();
      if (exception != null) {
        this.completionSource.trySetException(exception);
      }
    }
    return this.completionSource.getTask();
  }
}
