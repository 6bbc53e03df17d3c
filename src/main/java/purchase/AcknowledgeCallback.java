/*
 * Acts on the store's reply to an acknowledgement. On success it saves PRO through the fragment's
 * repository and posts a toast to the main thread. Any other response code leaves the status
 * unchanged and shows nothing.
 */
package purchase;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.feature.removead.RemoveAdFragment;

import net.tap2free.R;

/**
 * A purchase counts only once the store has acknowledged it: then the PRO status is saved.
 */
public final class AcknowledgeCallback implements AcknowledgePurchaseResponseListener {
    private final int kind;
    private final RemoveAdFragment fragment;

    public AcknowledgeCallback(int kind, RemoveAdFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Only code 0 counts as success; every other code falls through silently.
        if (billingResult.getResponseCode() == 0) {
            fragment.repository.saveSubscriptionStatus(Status.PRO);
            // The reply may arrive off the main thread, so the toast is posted to the main looper.
            new Handler(Looper.getMainLooper()).post(() -> {
                // Checked inside the posted task because the fragment may have lost its context by
                // the time it runs; the status is already saved either way.
                if (fragment.getContext() != null) {
                    Toast.makeText(fragment.getContext(), R.string.have_pro, Toast.LENGTH_LONG).show();
                }
            });
        }
    }
}
