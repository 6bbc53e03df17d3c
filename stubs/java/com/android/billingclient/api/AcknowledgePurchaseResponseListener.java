/*
 * Stand-in for Google Play Billing (not on Maven Central): only the members the app calls. It
 * connects at once, lists the products it is asked for with prices from its own catalog, and
 * answers every purchase as not paid.
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
