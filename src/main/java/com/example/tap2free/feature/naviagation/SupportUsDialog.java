/*
 * A dialog whose rate-us handler closes it and asks the hosting NavigationActivity to show the
 * rate dialog.
 */
package com.example.tap2free.feature.naviagation;

import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import butterknife.ButterKnife;

import net.tap2free.R;

/**
 * Asks the user to support the app; its rate-us button leads to the rate dialog.
 */
public class SupportUsDialog extends Dialog {

    public SupportUsDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_support_us);
        // Binding must follow setContentView, because it looks up views in that layout.
        ButterKnife.bind(this);
    }

    public void onRateUsButtonClick() {
        dismiss();
        Context context = getContext();
        // The dialog's context may wrap the activity, so wrappers are peeled off until a
        // NavigationActivity or a non-wrapper is reached.
        while (context instanceof ContextWrapper && !(context instanceof NavigationActivity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        // With no NavigationActivity in the chain, the click only closes the dialog.
        if (context instanceof NavigationActivity) {
            ((NavigationActivity) context).showRateDialog();
        }
    }
}
