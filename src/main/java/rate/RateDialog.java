/*
 * Builds and shows a new two-button dialog on every show call. The rate button opens the market
 * link from resources with ACTION_VIEW, and the later button just closes the dialog.
 */
package rate;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import net.tap2free.R;

/**
 * Asks for a rating; rating opens the app's store page.
 */
public class RateDialog {
    private final Activity activity;

    public RateDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.rate_title)
                .setMessage(R.string.rate_message)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> {
                    try {
                        // If no app can open the link, ActivityNotFoundException is caught and
                        // ignored, so the tap does nothing instead of crashing.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.market_link))));
                    } catch (ActivityNotFoundException ignored) {
                    }
                })
                .setNegativeButton(R.string.later, null)
                .show();
    }
}
