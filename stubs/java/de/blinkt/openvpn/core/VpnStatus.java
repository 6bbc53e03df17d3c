/*
 * Stand-in for ics-openvpn (not on Maven Central): the remote API the dashboard binds, in-process
 * and without a tunnel. Only the members the app calls.
 */
package de.blinkt.openvpn.core;

public final class VpnStatus {
    /** The level the service reported last. */
    public static volatile ConnectionStatus lastLevel = ConnectionStatus.LEVEL_NOTCONNECTED;

    private VpnStatus() {
    }
}
