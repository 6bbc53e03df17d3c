/*
 * Builds a zzaz client tagged "locationServices" from the context, looper, caller's ClientSettings
 * and connection listeners.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class LocationServicesClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // Options must be NoOptions; another non-null options type fails with ClassCastException.
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) o;
    // Unlike the activity recognition builder, the supplied settings are passed through unchanged.
    return new zzaz(context, looper, connectionCallbacks, onConnectionFailedListener, "locationServices", clientSettings);
  }
}
