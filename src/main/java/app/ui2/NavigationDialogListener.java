/*
 * Dialog button listener for NavigationActivity. Kind 0 dismisses the dialog and finishes the
 * activity; any other kind opens the Play Store page for the app's own package.
 */
package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.tap2free.feature.naviagation.NavigationActivity;

public final class NavigationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NavigationActivity activity;

    public NavigationDialogListener(NavigationActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 0:
                dialog.dismiss();
                this.activity.finish();
                return;
            default:
                this.activity.getClass();
                // The URL uses getPackageName(), so it follows whatever application id the app is
                // installed under.
                this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                return;
        }
    }
}
