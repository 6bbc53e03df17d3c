/*
 * Turns a failed GMS client connection into an error on the stored callback, raised while
 * synchronized on owner.c.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class D1_2 implements BaseGmsClient.BaseOnConnectionFailedListener {
    public final A1_2 callback;
    public final zzbby owner;

    public D1_2(zzbby owner, A1_2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    /**
     * Fails the pending callback while holding the owner's lock.
     */
    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        synchronized (owner.c) {
            // The message is fixed; nothing from connectionResult is passed on.
            callback.zzd(new RuntimeException("Connection failed."));
        }
    }
}
