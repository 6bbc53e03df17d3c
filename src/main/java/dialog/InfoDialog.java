package dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import net.tap2free.R;

/**
 * The country screen's info: why the app asks for a country. OK only.
 */
public class InfoDialog {

    private final Activity activity;

    public InfoDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.country_info_title)
                .setMessage(R.string.country_info_message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
