/*
 * Shows an offer screen for a one-month subscription and runs its purchase through the Play
 * Billing client. onCreate builds the client with this activity as its purchase listener and
 * connects. After a successful setup it queries the product, keeps the result in productDetails
 * and, on the UI thread, puts the last pricing phase's formatted price into the price text. The
 * get-PRO click needs that stored productDetails to launch the billing flow, so until the query
 * returns it only reacts for a user who is already PRO. Purchase results arrive in
 * onPurchasesUpdated, which acknowledges each new purchase and then records PRO and closes the
 * screen.
 */
package com.example.tap2free.feature.banner;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ui2.ActionDispatcher;

import butterknife.ButterKnife;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.example.tap2free.R;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;

import java.util.Collections;
import java.util.List;

/**
 * The try-PRO banner: the one-month offer with its price, get PRO, how to unsubscribe and close.
 * On creation it opens a billing connection and asks for the one-month product.
 */
public class BannerActivity extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Not assigned in this class, yet both the get-PRO click and the acknowledge callback
     * dereference it, so it has to be set before either runs.
     */
    Repository repository;
    TextView tvPrivateServer;
    TextView tvHowToUnsubscribe;
    TextView tvOneMonthPrice;
    public BillingClient billingClient;
    /**
     * Stays null until a product query returns a non-empty list; a failed setup or query leaves it
     * null for the life of the screen.
     */
    public ProductDetails productDetails;

    public BannerActivity() {
        // Registered in the constructor so it runs as soon as the context is available, before the
        // body of onCreate.
        addOnContextAvailableListener(new ActionDispatcher(this, 3));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner);
        ButterKnife.bind(this);
        // Fills the order text with an empty price so the layout never shows a bare placeholder
        // while the query is pending.
        tvOneMonthPrice.setText(getString(R.string.order_details, ""));
        tvHowToUnsubscribe.setPaintFlags(tvHowToUnsubscribe.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Purchase updates come back to this activity. Pending purchases are enabled for one-time
        // products only.
        this.billingClient = BillingClient.newBuilder(this)
                .setListener(this)
                .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
                .build();
        // The connection result is reported to the listener, so billing calls must wait for it
        // rather than run straight after this line.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                // 0 is the OK response code; any other setup result leaves the price empty and
                // productDetails null.
                if (billingResult.getResponseCode() != 0) {
                    return;
                }
                QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                        .setProductList(Collections.singletonList(QueryProductDetailsParams.Product.newBuilder()
                                .setProductId(getString(R.string.month_product_id)).setProductType("subs").build()))
                        .build();
                // The view and the field are touched only after hopping to the UI thread, because
                // the query reports back on another thread.
                billingClient.queryProductDetailsAsync(params, (result, list) -> runOnUiThread(() -> {
                    if (result.getResponseCode() == 0 && !list.isEmpty()) {
                        productDetails = list.get(0);
                        // Pricing phases are listed in time order, so the last one is the
                        // recurring price: a free trial phase followed by a monthly phase shows
                        // the monthly price.
                        List<ProductDetails.PricingPhase> phases = productDetails.getSubscriptionOfferDetails().get(0)
                                .getPricingPhases().getPricingPhaseList();
                        if (tvOneMonthPrice != null) {
                            tvOneMonthPrice.setText(getString(R.string.order_details, phases.get(phases.size() - 1).getFormattedPrice()));
                        }
                    }
                }));
            }

            @Override
            public void onBillingServiceDisconnected() {
            }
        });
    }

    public void onCloseButtonClick() {
        finish();
    }

    /**
     * A PRO user is told so; otherwise the one-month subscription is bought once its offer has
     * loaded.
     */
    public void onGetProAccountButtonClick() {
        if (repository.loadSubscriptionStatus() == Status.PRO) {
            Toast.makeText(this, R.string.already_pro, Toast.LENGTH_LONG).show();
            return;
        }
        // A click before the query has returned, or after it failed, is ignored with no message.
        if (productDetails == null) {
            return;
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.singletonList(
                BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setOfferToken(productDetails.getSubscriptionOfferDetails().get(0).getOfferToken())
                        .setProductDetails(productDetails).build())).build();
        billingClient.launchBillingFlow(this, params);
    }

    public void onHowToUnsubscribe() {
        // Opens the help address in whatever app handles ACTION_VIEW for it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.how_to_unsubscribe_url))));
    }

    /**
     * A purchase counts once the store has acknowledged it: then PRO is saved and the banner
     * closes.
     */
    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // A cancelled or failed result, or a null list, leaves the stored status unchanged.
        if (billingResult.getResponseCode() == 0 && list != null) {
            for (Purchase purchase : list) {
                // Pending purchases and ones already acknowledged are skipped, so only a
                // completed, unacknowledged purchase is acknowledged.
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                    billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken()).build(), result -> {
                        // With several purchases in the list, each successful acknowledgement
                        // saves PRO again and posts another finish; finish runs on the UI thread
                        // because this callback may not.
                        if (result.getResponseCode() == 0) {
                            repository.saveSubscriptionStatus(Status.PRO);
                            runOnUiThread(this::finish);
                        }
                    });
                }
            }
        }
    }
}
