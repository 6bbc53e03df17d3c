/*
 * Remote call that passes mockMode to zzaz.zzI and then completes the task with null; mockMode
 * defaults to false until set before the call runs.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.location.zzaz;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SetMockModeCall implements RemoteCall {
  public boolean mockMode;

  @Override
  public final void accept(Object o, Object o0) {
    zzaz client = (zzaz) o;
    client.zzI(mockMode);
    ((TaskCompletionSource) o0).setResult(null);
  }
}
