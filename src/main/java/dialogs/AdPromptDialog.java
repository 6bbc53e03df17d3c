package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import net.tap2free.R;

/**
 * Asks whether to watch a rewarded ad to reset the session timer; the listener hears the yes.
 */
public class AdPromptDialog {

    public interface Listener {
        default void onAccept() {
        }
    }

    private final Activity activity;
    private final Listener listener;

    public AdPromptDialog(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.watch_ad_to_reset)
                .setPositiveButton(R.string.watch_ad, (dialog, which) -> listener.onAccept())
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
