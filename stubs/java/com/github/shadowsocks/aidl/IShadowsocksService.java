/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.aidl;

import android.os.RemoteException;

public interface IShadowsocksService {
    int getState() throws RemoteException;

    void startListeningForBandwidth(IShadowsocksServiceCallback callback, long timeout) throws RemoteException;

    void stopListeningForBandwidth(IShadowsocksServiceCallback callback) throws RemoteException;
}
