/*
 * Remote call that registers a listener key with zzaz.zzH while active, reporting through a kind-0
 * LocationResultCallback; RemoveUpdatesCallback clears active to stop later registrations.
 */
package app.location;

import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class RequestLocationUpdatesCall extends AbstractLocationCall {
  public final ListenerHolder listenerHolder;

  public RequestLocationUpdatesCall(FusedLocationProviderClient fusedLocationProviderClient, ListenerHolder listenerHolder) {
    this.listenerHolder = listenerHolder;
    this.active=true;
  }

  @Override
  public final void accept(Object o, Object o0) {
    zzaz service = (zzaz) o;
    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) o0;
    if (this.active) {

      LocationResultCallback locationResultCallback = new LocationResultCallback(
              0, taskCompletionSource);
      try {
        ListenerHolder.ListenerKey listenerKey = this.listenerHolder.getListenerKey();
        // A null listener key registers nothing and leaves the task pending.
        if(listenerKey!=null) {
          service.zzH(listenerKey, locationResultCallback);
        }
      } catch (RuntimeException e) {
        // A RuntimeException from fetching the key or registering fails the task instead of
        // escaping accept.
        taskCompletionSource.trySetException(e);
      }
    }
  }
}
