/*
 * Runs the remove-ad purchase screen: it shows subscription prices, lets the user buy a trial,
 * one-month or six-month product, and acknowledges completed purchases. Each onResume reloads the
 * three product ids from resources, builds a new BillingClient with the fragment as purchase
 * listener and connects it through a ProductPriceLoader that keeps the fragment. Button clicks
 * pass a product id to buyOneTimeProduct, which matches it against productDetailsList and launches
 * the billing flow; results come back in onPurchasesUpdated. The presenter is bound once the view
 * exists and unbound when it is destroyed, and it pushes the private-server count into the view.
 */
package com.example.tap2free.feature.removead;

import app.ui.BaseFragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.tap2free.R;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;

import purchase.AcknowledgeCallback;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.List;

public class RemoveAdFragment extends BaseFragment implements RemoveAdView, PurchasesUpdatedListener {
    @BindView(R.id.btnBack)
    View btnBack;
    /**
     * Replaced with a new client on every onResume; purchase launches and acknowledgements use
     * whichever client is current.
     */
    public BillingClient billingClient;
    public View footerView;
    public View headerView;
    /**
     * Read by buyOneTimeProduct; while it is null or empty, purchase clicks do nothing.
     */
    public ArrayList<ProductDetails> productDetailsList;
    /**
     * Used without a null check in onViewCreated and onDestroyView, so it must be assigned before
     * the view is created.
     */
    public RemoveAdPresenter presenter;
    public Context context;
    public Repository repository;
    public TextView tvHeader;
    @BindView(R.id.tvHowUnsubscribe)
    TextView tvHowToUnsubscribe;
    @BindView(R.id.tvMonthPriceText)
    TextView tvMonthPriceText;
    @BindView(R.id.tvOneMonthPrice)
    TextView tvOneMonthPrice;
    @BindView(R.id.tvOneMonthPrice2)
    TextView tvOneMonthPrice2;
    @BindView(R.id.tvPrivateServers)
    TextView tvPrivateServers;
    @BindView(R.id.tvSixMonthPrice)
    TextView tvSixMonthPrice;
    /**
     * The three ids are null until the first onResume and are read again from resources on each
     * resume.
     */
    public String trialProductId;
    public String monthProductId;
    public String sixMonthProductId;

    public final void buyOneTimeProduct(String productId) {
        // Users already on PRO get a toast and no billing flow.
        if (this.repository.loadSubscriptionStatus() == Status.PRO) {
            Toast.makeText(requireContext(), getString(R.string.already_pro), Toast.LENGTH_LONG).show();
            return;
        }
        if (this.productDetailsList == null || this.productDetailsList.isEmpty()) {
            return;
        }
        ArrayList<BillingFlowParams.ProductDetailsParams> productDetailsParams = new ArrayList<>();
        // Every entry whose id matches adds one product entry using the token of its first
        // subscription offer; products without offers are skipped, so the list can end up empty.
        for (ProductDetails next : this.productDetailsList) {
            if (next.getProductId().equals(productId)) {
                List<ProductDetails.SubscriptionOfferDetails> subscriptionOfferDetails = next.getSubscriptionOfferDetails();
                if (subscriptionOfferDetails != null && !subscriptionOfferDetails.isEmpty()) {
                    productDetailsParams.add(BillingFlowParams.ProductDetailsParams.newBuilder().setOfferToken(subscriptionOfferDetails.get(0).getOfferToken()).setProductDetails(next).build());
                }
            }
        }
        BillingFlowParams params = BillingFlowParams.newBuilder().setProductDetailsParamsList(productDetailsParams).build();
        // The flow needs the hosting activity; when the fragment is detached nothing is launched,
        // and any exception from the launch is only logged.
        if (getActivity() != null) {
            try {
                this.billingClient.launchBillingFlow(getActivity(), params);
            } catch (Exception e) {
                Timber.tag("RemoveAdFragment").e(e);
            }
        }
    }

    @OnClick(R.id.btnBack)
    public void onBackButtonClick() {
        requireActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_remove_ad, viewGroup, false);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The presenter is unbound here, so the private-servers count is not written into views
        // that are being released.
        this.presenter.unbindView();
    }

    @OnClick(R.id.tvHowUnsubscribe)
    public void onHowUnsubscribe() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.how_to_unsubscribe_url))));
    }

    @OnClick(R.id.btnMonth)
    public void onMonthButtonClick() {
        buyOneTimeProduct(this.monthProductId);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        // 0 is the billing OK response code; other results and null or empty lists are ignored.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            for (Purchase next : list) {
                // Purchase state 1 is PURCHASED, so pending purchases and ones already
                // acknowledged are skipped; each remaining one is acknowledged by its token, and
                // the result goes to an AcknowledgeCallback holding this fragment.
                if (next.getPurchaseState() == 1 && !next.isAcknowledged()) {
                    this.billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(next.getPurchaseToken()).build(), new AcknowledgeCallback(3, this));
                }
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        startBillingClient();
    }

    /**
     * Called from onResume, so the ids and the client are refreshed each time the screen returns
     * to the foreground.
     */
    private void startBillingClient() {
        this.trialProductId = getString(R.string.trial_product_id);
        this.sixMonthProductId = getString(R.string.six_month_product_id);
        this.monthProductId = getString(R.string.month_product_id);
        // Pending purchases must be enabled for one-time products before build(). Connection
        // results go to ProductPriceLoader.
        this.billingClient = BillingClient.newBuilder(requireActivity()).setListener(this).enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        // The loader is the connection state listener and keeps this fragment, which
        // PriceTextUpdater later reads through it to set the prices.
        this.billingClient.startConnection(new ProductPriceLoader(this));
    }

    @OnClick(R.id.btnSixMonths)
    public void onSixMonthButtonClick() {
        buyOneTimeProduct(this.sixMonthProductId);
    }

    @OnClick(R.id.btnTrial)
    public void onTrialButtonClick() {
        buyOneTimeProduct(this.trialProductId);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.headerView = view.findViewById(R.id.header_container);
        this.footerView = view.findViewById(R.id.footer_container);
        this.tvHeader = view.findViewById(R.id.tvHeader);
        // Underline the "how to unsubscribe" link
        this.tvHowToUnsubscribe.setPaintFlags(this.tvHowToUnsubscribe.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Shows the order details with an empty price until a PriceTextUpdater of kind 0 fills in
        // the loaded one.
        this.tvOneMonthPrice2.setText(getString(R.string.order_details, ""));
        // Bound after the views exist, so values the presenter pushes have views to land in.
        this.presenter.bindView(this);
        // The callback is tied to the view lifecycle, so it is removed with the view, and it sends
        // the system back press to the same back-stack pop as the back button.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                onBackButtonClick();
            }
        });
    }

    @Override
    public final void showPrivateServersAmount(Integer amount) {
        // The view is null once the bindings are cleared, so a late count is dropped.
        if (tvPrivateServers != null) {
            tvPrivateServers.setText(getString(R.string.private_servers_amount, amount));
        }
    }

    @Override
    public final void showDialogLoading() {
    }

    @Override
    public final void closeDialogLoading() {
    }

    @Override
    public final void showNetworkError() {
        showToast(R.string.network_error);
    }

    @Override
    public final void showDialogError() {
        showToast(R.string.error_receive_data_from_server);
    }
}
