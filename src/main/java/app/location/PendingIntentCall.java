/*
 * Remote call that sends its PendingIntent to zzaz: request type 0 goes to zzx with a
 * TaskResultHolder, and every other type goes to zzs with a StatusResultHolder.
 */
package app.location;

import android.app.PendingIntent;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class PendingIntentCall implements RemoteCall {
  public final PendingIntent pendingIntent;
  public final int requestType;

  public PendingIntentCall(int requestType, PendingIntent pendingIntent) {
    this.requestType = requestType;
    this.pendingIntent = pendingIntent;
  }
  @Override
  public final void accept(Object o, Object o2) {
    int requestType = this.requestType;
    switch (requestType){
      case 0:{
        // TaskResultHolder completes the task with null on a successful Status and with an
        // ApiException otherwise.
        TaskResultHolder taskResultHolder = new TaskResultHolder(
                (TaskCompletionSource) o2);
        ((zzaz)o).zzx(pendingIntent, taskResultHolder);
        return;
      }
      default:{
        StatusResultHolder statusResultHolder = new StatusResultHolder(
                (TaskCompletionSource) o2);
        ((zzaz)o).zzs(pendingIntent, statusResultHolder);
        return;
      }
    }
  }
}
