/*
 * Stand-in for Google Play Billing (not on Maven Central): only the members the app calls. It
 * connects at once, lists the products it is asked for with prices from its own catalog, and
 * answers every purchase as not paid.
 */
package com.android.billingclient.api;

public class Purchase {
    public interface PurchaseState {
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String purchaseToken;
    private final int purchaseState;
    private final boolean acknowledged;

    public Purchase(String purchaseToken, int purchaseState, boolean acknowledged) {
        this.purchaseToken = purchaseToken;
        this.purchaseState = purchaseState;
        this.acknowledged = acknowledged;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }
}
