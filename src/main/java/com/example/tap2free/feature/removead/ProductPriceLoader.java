/*
 * Listens for the billing client's connection result on the remove-ads screen. Once setup
 * succeeds, it asks for details of the fragment's three subscription products and passes the
 * asynchronous reply to a CallbackDispatcher bound to this loader. A disconnect does nothing here.
 */
package com.example.tap2free.feature.removead;

import app.dashboard.callbacks.CallbackDispatcher;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.ArrayList;
import java.util.List;

public final class ProductPriceLoader implements BillingClientStateListener {
    public final RemoveAdFragment fragment;

    public ProductPriceLoader(RemoveAdFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        // no-op
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Response code 0 is the billing library's OK code, so a failed setup returns early and no
        // product details are requested.
        if (billingResult.getResponseCode() != 0) {
            return;
        }

        // All three products use type "subs".
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>();
        // Products are queried in month, six-month, trial order, with each id read from the
        // fragment when setup finishes.
        for (String productId : new String[]{fragment.monthProductId, fragment.sixMonthProductId, fragment.trialProductId}) {
            productList.add(QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(productId)
                    .setProductType("subs")
                    .build());
        }
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder().setProductList(productList).build();
        fragment.billingClient.queryProductDetailsAsync(params, new CallbackDispatcher(this, 4));
    }
}
