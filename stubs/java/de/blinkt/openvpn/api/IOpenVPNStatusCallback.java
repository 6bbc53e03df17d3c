/*
 * Stand-in for ics-openvpn (not on Maven Central): the remote API the dashboard binds, in-process
 * and without a tunnel. Only the members the app calls.
 */
package de.blinkt.openvpn.api;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNStatusCallback extends IInterface {

    /** level is the name of a ConnectionStatus, such as LEVEL_CONNECTED. */
    void newStatus(String uuid, String state, String message, String level) throws RemoteException;

    /** The time since the session connected, in milliseconds. */
    void timeTick(long timeMs) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNStatusCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
