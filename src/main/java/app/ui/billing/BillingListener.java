/*
 * Acknowledges Google Play purchases for a ServerFragment and marks the user as PRO once an
 * acknowledgement succeeds. onPurchasesUpdated sends an acknowledgement for each qualifying
 * purchase through the fragment's billing client. It gives each request a new listener of this
 * same class, so onAcknowledgePurchaseResponse runs once per purchase. The only state is the
 * fragment reference, which supplies both the billing client and the server repository.
 */
package app.ui.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.example.tap2free.data.pojo.Status;

import java.util.List;

public final class BillingListener implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {
    public final ServerFragment fragment;

    public BillingListener(ServerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        ServerFragment fragment = this.fragment;

        // Response code 0 is the billing library's OK code; any failed acknowledgement leaves the
        // status unchanged and posts nothing.
        if (billingResult.getResponseCode() == 0) {
            fragment.serverRepository.setStatus(Status.PRO);
            // Posting through the main looper puts the fragment runnable on the UI thread,
            // whatever thread delivered this billing callback.
            new Handler(Looper.getMainLooper()).post(new ServerFragmentRunnable(0, fragment));
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        ServerFragment fragment = this.fragment;

        // An empty or null list, or any non-OK result such as a user cancel, acknowledges nothing.
        if (billingResult.getResponseCode() == 0 && list != null && !list.isEmpty()) {
            for (Purchase next : list) {
                // State 1 is the library's PURCHASED state, so pending purchases are skipped;
                // already-acknowledged ones are skipped so a replayed update does not acknowledge
                // twice.
                if (next.getPurchaseState() == 1 && !next.isAcknowledged()) {
                    AcknowledgePurchaseParams build = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(next.getPurchaseToken()).build();
                    fragment.billingClient.acknowledgePurchase(build, new BillingListener(fragment));
                }
            }
        }
    }
}
