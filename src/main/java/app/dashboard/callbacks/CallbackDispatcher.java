/*
 * Handles the billing library's product-details answer. On success it copies the products into the
 * remove-ads fragment, reads each subscription's price, and posts text updates for the monthly and
 * six-month products to the main looper. Products whose id matches neither are kept in the list
 * but get no price text.
 */
package app.dashboard.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.example.tap2free.feature.removead.PriceTextUpdater;
import com.example.tap2free.feature.removead.ProductPriceLoader;
import com.example.tap2free.feature.removead.RemoveAdFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The subscription offers of the remove-ads screen: they are kept for the buy buttons, and their
 * prices go into the screen's texts on the main thread.
 */
public final class CallbackDispatcher implements ProductDetailsResponseListener {
    private final ProductPriceLoader loader;
    private final int kind;

    public CallbackDispatcher(ProductPriceLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    public void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList) {
        // Zero is the billing library's OK code; on any other code the fragment's list and texts
        // stay as they were.
        if (billingResult.getResponseCode() != 0) {
            return;
        }
        RemoveAdFragment fragment = loader.fragment;
        // A copy, so the fragment's list does not depend on the list the billing library handed
        // over.
        fragment.productDetailsList = new ArrayList<>(productDetailsList);
        // The listener can run off the main thread, so every text change goes through this
        // main-looper handler.
        Handler main = new Handler(Looper.getMainLooper());
        for (ProductDetails product : productDetailsList) {
            List<ProductDetails.PricingPhase> phases = product.getSubscriptionOfferDetails().get(0).getPricingPhases().getPricingPhaseList();
            // Uses the last pricing phase of the first offer, so for phases [intro, recurring] the
            // recurring price is shown.
            String price = phases.get(phases.size() - 1).getFormattedPrice();
            if (product.getProductId().equals(fragment.monthProductId)) {
                // Each product fills two texts: indices 1 and 0 for the monthly product, and 2 and
                // 3 for the six-month one.
                main.post(new PriceTextUpdater(loader, price, 1));
                main.post(new PriceTextUpdater(loader, price, 0));
            } else if (product.getProductId().equals(fragment.sixMonthProductId)) {
                main.post(new PriceTextUpdater(loader, price, 2));
                main.post(new PriceTextUpdater(loader, price, 3));
            }
        }
    }
}
