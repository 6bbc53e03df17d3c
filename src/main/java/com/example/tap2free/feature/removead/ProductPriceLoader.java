package com.example.tap2free.feature.removead;

import android.widget.TextView;

import androidx.appcompat.widget.m_2;

import billing.BillingStateListener;
import billing.ProductDetailsQueryTask;
import billing.ProductDetailsQueryTimeout;

import app.dashboard.callbacks.CallbackDispatcher;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.g_2;
import com.google.android.gms.internal.play_billing.zzb;
import com.google.android.gms.internal.play_billing.zzu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import logging.Logger;

import logs.BillingLogs;

import net.tap2free.R;

/**
 * Runs once billing setup finishes. It queries the three subscription ids from the fragment, and
 * CallbackDispatcher receives the product details result.
 */
public final class ProductPriceLoader implements BillingStateListener {
    public final RemoveAdFragment fragment;

    public ProductPriceLoader(RemoveAdFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Disconnects are ignored. Prices stay as shown until the next onResume creates a new client.
     */
    @Override
    public final void onBillingServiceDisconnected() {
        // no-op
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        // Any non-zero setup code skips the query, so the price texts keep their layout values.
        if (billingResult.a != 0) {
            return;
        }

        QueryProductDetailsParams.Product.Builder oneMonthBuilder = new QueryProductDetailsParams.Product.Builder();
        oneMonthBuilder.a = fragment.oneMonthSubscriptionId;
        oneMonthBuilder.b = "subs";
        QueryProductDetailsParams.Product oneMonthProduct = oneMonthBuilder.a();
        QueryProductDetailsParams.Product.Builder sixMonthBuilder = new QueryProductDetailsParams.Product.Builder();
        sixMonthBuilder.a = fragment.sixMonthSubscriptionId;
        sixMonthBuilder.b = "subs";
        QueryProductDetailsParams.Product sixMonthProduct = sixMonthBuilder.a();
        QueryProductDetailsParams.Product.Builder noTrialBuilder = new QueryProductDetailsParams.Product.Builder();
        noTrialBuilder.a = fragment.oneMonthNoTrialSubscriptionId;
        noTrialBuilder.b = "subs";
        // All three products use type "subs", so the single-type check below always passes.
        Object[] products = {oneMonthProduct, sixMonthProduct, noTrialBuilder.a()};
        List<QueryProductDetailsParams.Product> productList = new ArrayList<>(products.length);
        for (int i = 0; i < products.length; i++) {
            QueryProductDetailsParams.Product product = (QueryProductDetailsParams.Product) products[i];
            Objects.requireNonNull(product);
            productList.add(product);
        }
        productList = Collections.unmodifiableList(productList);

        QueryProductDetailsParams.Builder builder = new QueryProductDetailsParams.Builder();
        if (productList == null || productList.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        Set<String> productTypeSet = new HashSet<>();
        for (QueryProductDetailsParams.Product product : productList) {
            // "play_pass_subs" is left out of the type set, so it may be mixed with one other
            // type.
            if (!"play_pass_subs".equals(product.b)) {
                productTypeSet.add(product.b);
            }
        }
        if (productTypeSet.size() > 1) {
            throw new IllegalArgumentException("All products should be of the same product type.");
        }
        builder.a = zzu.zzj(productList);
        QueryProductDetailsParams params = new QueryProductDetailsParams(builder);

        a_2 client = fragment.billingClient;
        CallbackDispatcher listener = new CallbackDispatcher(this, 4);
        List<ProductDetails> list;
        BillingResult res;
        // When the client is not ready, the listener still gets a failure result and an empty
        // list, so it is called exactly once on every path.
        if (!client.n()) {
            m_2 m = client.k;
            res = g_2.l;
            m.e(BillingLogs.failure(2, 7, res));
            list = new ArrayList<>();
        } else if (client.v) {
            // The query runs asynchronously with a 30000 ms timeout. If it cannot be scheduled,
            // the listener gets a failure and an empty list right away.
            if (client.w(new ProductDetailsQueryTask(client, params, listener, 0), 30000L, new ProductDetailsQueryTimeout(client, listener, 0), client.r()) == null) {
                res = client.t();
                client.k.e(BillingLogs.failure(25, 7, res));
                listener.onProductDetailsResponse(res, new ArrayList<>());
            }
            // Returning here keeps the shared call at the end from reporting a second time.
            return;
        } else {
            // The query is unsupported on this client, so the listener gets a failure result and
            // an empty list.
            zzb.zzj("BillingClient", "Querying product details is not supported.");
            m_2 m = client.k;
            res = g_2.q;
            m.e(BillingLogs.failure(20, 7, res));
            list = new ArrayList<>();
        }
        listener.onProductDetailsResponse(res, list);
    }

    public static void setOneMonthPrice(ProductPriceLoader loader, String text) {
        // Views may already be cleared by unbind when the response arrives, so each setter checks
        // for null.
        TextView one = loader.fragment.tvOneMonthPrice;
        if (one != null) {
            one.setText(text);
        }
    }

    public static void setOneMonthPrice2(ProductPriceLoader loader, String text) {
        TextView one2 = loader.fragment.tvOneMonthPrice2;
        if (one2 != null) {
            one2.setText(text);
        }
    }

    public static void setSixMonthPrice(ProductPriceLoader loader, String text) {
        TextView six = loader.fragment.tvSixMonthPrice;
        if (six != null) {
            six.setText(text);
        }
    }

    // Shows the six-month price per month; the currency may stand before or after the amount
    public static void setMonthPriceText(ProductPriceLoader loader, String sixMonth) {
        RemoveAdFragment fragment = loader.fragment;
        String monthPrice = "";
        // Expects amount and currency separated by whitespace. For example, "59,94 €" becomes
        // 59.94 / 6 = 9.99, shown as "(9.99 €" plus the month string plus ")". The decimal mark
        // follows the default locale.
        String[] res = sixMonth.split("\\s+");
        try {
            if (fragment.getActivity() != null) {
                monthPrice = "(" + String.format("%.2f", Double.parseDouble(res[0].replaceAll(",", ".")) / 6) + " " + res[1] + fragment.getActivity().getString(R.string.month) + ")";
            }
        } catch(Exception ex) {
            Logger.tag("RemoveAdFragment").log("bsf: " + ex);
            try {
                if (fragment.getActivity() != null) {
                    monthPrice = "(" + String.format("%.2f", Double.parseDouble(res[1].replaceAll(",", ".")) / 6) + " " + res[0] + fragment.getActivity().getString(R.string.month) + ")";
                }
            } catch(Exception ex2) {
                Logger.tag("RemoveAdFragment").log("bsf: " + ex2);
            }
        }
        final String month = monthPrice;

        TextView monthPriceText = loader.fragment.tvMonthPriceText;
        if (monthPriceText != null) {
            monthPriceText.setText(month);
        }
    }
}
