/*
 * Stand-in for Google Play Billing (not on Maven Central): only the members the app calls. It
 * connects at once, lists the products it is asked for with prices from its own catalog, and
 * answers every purchase as not paid.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class BillingClient {

    public interface BillingResponseCode {
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_DISCONNECTED = -1;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
    }

    /** Decides what the store answers to a purchase: a purchase, or null when it is not paid. */
    public interface Store {
        Purchase purchase(ProductDetails product);
    }

    /** The store answers unpaid. */
    public static Store store = product -> null;

    /** The subscriptions on sale, by product id, with their prices. */
    static final Map<String, String> CATALOG = new LinkedHashMap<>();

    static {
        CATALOG.put("one_month", "4.99 USD");
        CATALOG.put("six_months", "23.99 USD");
        CATALOG.put("one_month_trial", "4.99 USD");
    }

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<String> purchasedTokens = new HashSet<>();
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the context, which the real builder uses.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Sets ready at once, before the posted callback runs, and never calls
     * onBillingServiceDisconnected. The real client connects to the Play service asynchronously
     * and is ready only after setup finishes.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        main.post(() -> stateListener.onBillingSetupFinished(BillingResult.of(BillingResponseCode.OK)));
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        List<ProductDetails> found = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.getProductList()) {
            String price = CATALOG.get(product.getProductId());
            if (price != null) {
                found.add(new ProductDetails(product.getProductId(), product.getProductType(), price));
            }
        }
        main.post(() -> responseListener.onProductDetailsResponse(BillingResult.of(ready ? BillingResponseCode.OK
                : BillingResponseCode.SERVICE_DISCONNECTED), ready ? found : Collections.emptyList()));
    }

    /**
     * Opens no purchase screen. The static store decides the outcome, and a null purchase is
     * reported as USER_CANCELED.
     */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready || params.getProductDetailsParamsList().isEmpty()) {
            return BillingResult.of(BillingResponseCode.DEVELOPER_ERROR);
        }
        ProductDetails product = params.getProductDetailsParamsList().get(0).getProductDetails();
        Purchase purchase = store.purchase(product);
        main.post(() -> {
            if (purchase == null) {
                listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.USER_CANCELED), null);
            } else {
                purchasedTokens.add(purchase.getPurchaseToken());
                listener.onPurchasesUpdated(BillingResult.of(BillingResponseCode.OK), Collections.singletonList(purchase));
            }
        });
        return BillingResult.of(BillingResponseCode.OK);
    }

    /** Only a purchase this client made can be acknowledged. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = purchasedTokens.contains(params.getPurchaseToken()) ? BillingResponseCode.OK : BillingResponseCode.ITEM_UNAVAILABLE;
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(BillingResult.of(code)));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignores its argument, unlike the real builder, which uses it to enable pending
         * purchases.
         */
        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
