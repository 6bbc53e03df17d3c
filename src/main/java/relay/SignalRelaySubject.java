package relay;

import android.content.Context;

import com.example.tap2free.App;

/**
 * Relays the installer check to the purchase buttons: once the dashboard has found the app was
 * not installed from the expected store, Get-PRO and Remove-ads are blocked. The flag is kept
 * with the app's data.
 */
public final class SignalRelaySubject {

    private static final String RELAY = "relay";
    private static final String KEY_PURCHASE_BLOCKED = "key_purchase_blocked";

    private SignalRelaySubject() {
    }

    public static void relayInstallerMismatch() {
        App.context.getSharedPreferences(RELAY, Context.MODE_PRIVATE).edit().putBoolean(KEY_PURCHASE_BLOCKED, true).apply();
    }

    public static boolean isPurchaseBlocked() {
        return App.context.getSharedPreferences(RELAY, Context.MODE_PRIVATE).getBoolean(KEY_PURCHASE_BLOCKED, false);
    }
}
