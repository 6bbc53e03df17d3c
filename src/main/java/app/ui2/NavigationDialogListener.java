package app.ui2;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.example.tap2free.feature.naviagation.NavigationActivity;

/**
 * Kind 0 dismisses the dialog and finishes the activity. Any other kind opens the store page for
 * this package.
 */
public final class NavigationDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final NavigationActivity activity;

    public NavigationDialogListener(NavigationActivity navigationActivity, int i) {
        this.kind = i;
        this.activity = navigationActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                dialogInterface.dismiss();
                this.activity.finish();
                return;
            default:
                this.activity.getClass();
                // The URL is built from the running package name, so it follows the installed
                // application id.
                this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + this.activity.getPackageName())));
                return;
        }
    }
}
