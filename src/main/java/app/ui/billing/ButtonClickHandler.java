/*
 * Routes clicks on the server screen's buttons by an integer action fixed at construction. Action
 * 0 opens the terms URL, action 1 starts the subscription purchase, and actions 2 and 3 both ask
 * the navigation activity to navigate. Any other value shows or loads a rewarded ad for the server
 * passed in the fragment's arguments. That last path then detaches the fragment's click listeners
 * so further taps do nothing. All fields and collaborators are read from the fragment at click
 * time, so nulls there make the click a no-op rather than an error.
 */
package app.ui.billing;

import app.ads.RewardEarnedListener;
import app.core.RewardedAdLoadHandler;
import app.ui2.AdCallback;
import app.ui2.MarkerInterface;
import app.ui2.MultiTask;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.ProductDetails;
import com.example.tap2free.App;
import com.example.tap2free.R;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.navigation.NavigationActivity;
import com.google.android.gms.ads.rewarded.RewardedAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class ButtonClickHandler implements View.OnClickListener {
    public final int action;
    public final ServerFragment fragment;

    public ButtonClickHandler(ServerFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ServerFragment fragment = this.fragment;
        // One handler class serves several views, so the action value chosen at construction is
        // the only thing telling the views apart.
        switch (action) {
            case 0:
                ServerFragmentListener listener = fragment.serverListener;
                if (listener == null) {
                    break;
                }
                // The listener is assumed to be the NavigationActivity itself; any other
                // implementation would fail this cast.
                NavigationActivity activity = (NavigationActivity) listener;
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.termsurl))));
                break;
            case 1:
                // An existing PRO status blocks a second purchase; the toast is shown only while
                // the fragment still has a context.
                if (fragment.serverRepository.statusStorage.getStatus() == Status.PRO) {
                    if (fragment.getContext() != null) {
                        Toast.makeText(fragment.getContext(), fragment.getString(R.string.already_registered), Toast.LENGTH_LONG).show();
                        break;
                    }
                    break;
                }
                ProductDetails productDetails = fragment.productDetails;
                // Product details absent or without any subscription offer means the click
                // silently does nothing.
                if (productDetails == null || productDetails.getSubscriptionOfferDetails() == null || fragment.productDetails.getSubscriptionOfferDetails().isEmpty()) {
                    break;
                }
                // Only the first subscription offer is used; for a product with offers [A, B],
                // offer A's token is sent.
                BillingFlowParams.ProductDetailsParams productDetailsParamsList = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(fragment.productDetails).setOfferToken((fragment.productDetails.getSubscriptionOfferDetails().get(0)).getOfferToken()).build();
                // The billing flow takes a list of product params; here it is a one-element
                // unmodifiable list wrapping the single params object.
                BillingFlowParams build2 = BillingFlowParams.newBuilder().setProductDetailsParamsList(Collections.unmodifiableList(new ArrayList<>(Collections.singletonList(Objects.requireNonNull(productDetailsParamsList))))).build();
                // Without a host activity the flow cannot be launched, so the click is dropped.
                if (fragment.getActivity() != null) {
                    fragment.billingClient.launchBillingFlow(fragment.getActivity(), build2);
                    break;
                }
                break;
            // Actions 2 and 3 behave identically and both require navigationCallback to be a
            // NavigationActivity.
            case 2:
                MarkerInterface activityX = fragment.navigationCallback;
                if (activityX != null) {
                    ((NavigationActivity) activityX).onNavigationRequested();
                    break;
                }
                break;
            case 3:
                MarkerInterface activityX2 = fragment.navigationCallback;
                if (activityX2 != null) {
                    ((NavigationActivity) activityX2).onNavigationRequested();
                    break;
                }
                break;
            default:
                // Needs both the listener and the arguments; a missing "ARG_SERVER" entry yields a
                // null server passed on to the ad callback.
                if (fragment.serverListener != null && fragment.getArguments() != null) {
                    Server server = (Server) fragment.getArguments().getParcelable("ARG_SERVER");
                    NavigationActivity activity2 = (NavigationActivity) fragment.serverListener;

                    RewardEarnedListener rewardListener = new RewardEarnedListener(12);

                    AdCallback adCallback = new AdCallback(activity2, server);
                    // A preloaded ad is shown immediately with the callback attached. Otherwise
                    // the user is told an ad is being prepared, and a fresh load is started whose
                    // handler receives the same callback and reward listener.
                    if (App.rewardedAd != null) {
                        App.rewardedAd.setFullScreenContentCallback(adCallback);
                        App.rewardedAd.show(activity2, rewardListener);
                    } else {
                        activity2.showMessage(R.string.ad_preparing);
                        RewardedAd.load(App.appContext, App.appContext.getString(R.string.rewarded_ad_id), App.buildAdRequest(), new RewardedAdLoadHandler(new MultiTask(activity2, adCallback, rewardListener, 0)));
                    }
                    // Clearing all five listeners after one ad request stops repeated taps from
                    // starting more ads; each view is checked for null because it may not exist.
                    if (fragment.clickableView1 != null) {
                        fragment.clickableView1.setOnClickListener(null);
                    }
                    if (fragment.clickableView2 != null) {
                        fragment.clickableView2.setOnClickListener(null);
                    }
                    if (fragment.clickableView3 != null) {
                        fragment.clickableView3.setOnClickListener(null);
                    }
                    if (fragment.clickableView4 != null) {
                        fragment.clickableView4.setOnClickListener(null);
                    }
                    if (fragment.clickableView5 != null) {
                        fragment.clickableView5.setOnClickListener(null);
                        break;
                    }
                }
                break;
        }
    }
}
