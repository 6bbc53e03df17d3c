/*
 * Turns a location-settings reply into a task outcome: success yields a LocationSettingsResponse,
 * a resolvable failure a ResolvableApiException, and anything else an ApiException.
 */
package app.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsResultHolder implements BaseImplementation.ResultHolder {
  public final TaskCompletionSource completionSource;
  public LocationSettingsResultHolder(TaskCompletionSource taskCompletionSource)
  {
    this.completionSource = taskCompletionSource;
  }
  @Override
  public final void setFailedResult(Status status)
  {
    // setException throws if the task already completed, so a holder may complete its task only
    // once.
    this.completionSource.setException(new ApiException(status));
  }

  @Override
  public final void setResult(Object paramObject)
  {
    LocationSettingsResult locationSettingsResult = (LocationSettingsResult)paramObject;
    Status localStatus = locationSettingsResult.getStatus();
    // Success is tested first, so a successful status that also carries a resolution still yields
    // a response.
    if (localStatus.isSuccess()) {
      this.completionSource.setResult(new LocationSettingsResponse(locationSettingsResult));
      return;
    }
    if (localStatus.hasResolution()) {
      // A resolvable status becomes a ResolvableApiException, letting the caller start the
      // resolution the status carries.
      this.completionSource.setException(new ResolvableApiException(localStatus));
      return;
    }

    this.completionSource.setException(new ApiException(localStatus));
  }
}
