/*
 * One-shot location callback: the first location result completes the given task with its last
 * location, and the callback then unregisters itself from the client.
 */
package app.location;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LastLocationCallback extends LocationCallback {
  public final FusedLocationProviderClient client;
  public final TaskCompletionSource source;

  public LastLocationCallback(FusedLocationProviderClient fusedLocationProviderClient, TaskCompletionSource taskCompletionSource) {
    this.client = fusedLocationProviderClient;
    this.source = taskCompletionSource;
  }

  /**
   * Availability changes are ignored; the task completes only through a result.
   */
  @Override
  public final void onLocationAvailability(LocationAvailability locationAvailability) {

  }

  @Override
  public final void onLocationResult(LocationResult locationResult) {
    // trySetResult turns any later result delivered before removal into a no-op instead of an
    // exception.
    this.source.trySetResult(locationResult.getLastLocation());
    this.client.removeLocationUpdates(this);
  }
}
