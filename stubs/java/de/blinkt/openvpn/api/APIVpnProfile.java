/*
 * Stand-in for ics-openvpn (not on Maven Central): the remote API the dashboard binds, in-process
 * and without a tunnel. Only the members the app calls.
 */
package de.blinkt.openvpn.api;

public class APIVpnProfile {
    public final String mUUID;
    public final String mName;
    public final boolean mUserEditable;

    public APIVpnProfile(String uuid, String name, boolean userEditable) {
        mUUID = uuid;
        mName = name;
        mUserEditable = userEditable;
    }
}
