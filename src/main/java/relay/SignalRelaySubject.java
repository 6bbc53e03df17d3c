package relay;

/**
 * Relays the installer check to the purchase buttons: once the dashboard has found the app was
 * not installed from the expected store, Get-PRO and Remove-ads are blocked.
 */
public final class SignalRelaySubject {

    private static volatile boolean purchaseBlocked;

    private SignalRelaySubject() {
    }

    public static void relayInstallerMismatch() {
        purchaseBlocked = true;
    }

    public static boolean isPurchaseBlocked() {
        return purchaseBlocked;
    }
}
