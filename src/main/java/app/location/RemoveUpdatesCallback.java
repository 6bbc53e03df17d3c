/*
 * Kind-1 LocationResultCallback whose zzc tears down a location-updates registration held in an
 * UpdatesHolder.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

import completion.CompletionHolder;
import holders.UpdatesHolder;

public final class RemoveUpdatesCallback extends LocationResultCallback {
  public final UpdatesHolder holder;

  public RemoveUpdatesCallback(TaskCompletionSource taskCompletionSource, UpdatesHolder holder) {
    super(1, taskCompletionSource);
    this.holder = holder;
  }

  /**
   * Marks the request call inactive so a later accept registers nothing, removes the callback from
   * the client, then completes any pending result holder's task with null; trySetResult tolerates
   * an already completed task.
   */
  @Override
  public final void zzc() {
    ((RequestLocationUpdatesCall) holder.call).active=false;
    ((FusedLocationProviderClient) holder.client).removeLocationUpdates((LocationCallback) holder.callback);
    CompletionHolder completionHolder = (CompletionHolder) holder.resultHolder;
    if( completionHolder !=null){
      ((TaskCompletionSource) completionHolder.source).trySetResult(null);
    }
  }
}
