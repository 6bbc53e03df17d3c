/*
 * Remote call base whose public active flag lets subclasses skip their work.
 */
package app.location;

import com.google.android.gms.common.api.internal.RemoteCall;

public abstract class AbstractLocationCall implements RemoteCall {
  public boolean active;
}
