/*
 * Builds a zzaz client tagged "activity_recognition" from the given context, looper and connection
 * listeners.
 */
package app.location;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.location.zzaz;

public final class ActivityRecognitionClientBuilder extends Api.AbstractClientBuilder {
  @Override
  public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object o, GoogleApiClient.ConnectionCallbacks connectionCallbacks, GoogleApiClient.OnConnectionFailedListener onConnectionFailedListener) {
    // The options must be NoOptions; any other non-null options object fails here with
    // ClassCastException.
    Api.ApiOptions.NoOptions noOptions = (Api.ApiOptions.NoOptions) o;
    // The caller's ClientSettings are not forwarded; fresh default settings are derived from the
    // context instead.
    ClientSettings createDefault = ClientSettings.createDefault(context);
    return new zzaz(context, looper, connectionCallbacks, onConnectionFailedListener, "activity_recognition", createDefault);
  }
}
