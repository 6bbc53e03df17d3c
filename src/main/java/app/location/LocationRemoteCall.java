/*
 * Shared remote calls dispatched by kind: kind 0 completes the task with zzaz.zzA(), and any other
 * kind hands the task to zzaz.zzK wrapped in a kind-1 LocationResultCallback.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationRemoteCall implements RemoteCall {
  public static final LocationRemoteCall GET_LAST_LOCATION = new LocationRemoteCall(0);
  public static final LocationRemoteCall REMOVE_ALL_UPDATES = new LocationRemoteCall(1);
  public final int kind;

  public LocationRemoteCall(int kind) {
    this.kind = kind;
  }

  @Override
  public final void accept(Object o, Object o0) {
    switch (kind) {
      case 0: 
        ((TaskCompletionSource) o0).setResult(((zzaz) o).zzA());
        break;
      // The kind-1 callback later completes the task from the reply's status through TaskUtil.
      default:
        ((zzaz) o).zzK(new LocationResultCallback(1, (TaskCompletionSource) o0));
        break;
    }
  }
}
