/*
 * Stand-in for ics-openvpn (not on Maven Central): the remote API the dashboard binds, in-process
 * and without a tunnel. Only the members the app calls.
 */
package de.blinkt.openvpn.api;

import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IOpenVPNAPIService extends IInterface {

    /** An intent to ask the user for the permission to use the API, or null when granted. */
    Intent prepare(String packageName) throws RemoteException;

    /** An intent to ask the user for the VPN permission, or null when granted. */
    Intent prepareVPNService() throws RemoteException;

    void disconnect() throws RemoteException;

    APIVpnProfile addNewVPNProfile(String name, boolean userEditable, String config) throws RemoteException;

    void startProfile(String profileUUID) throws RemoteException;

    void startVPN(String inlineConfig) throws RemoteException;

    void registerStatusCallback(IOpenVPNStatusCallback callback) throws RemoteException;

    abstract class Stub extends Binder implements IOpenVPNAPIService {
        private static final String DESCRIPTOR = "de.blinkt.openvpn.api.IOpenVPNAPIService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        public static IOpenVPNAPIService asInterface(IBinder binder) {
            return binder == null ? null : (IOpenVPNAPIService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
