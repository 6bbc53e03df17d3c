/*
 * Hooks up the rate-us button of a SupportUsDialog: the constructor finds
 * R.id.dialog_rate_us_button in the source view, failing if it is absent, and sets a
 * RateUsClickListener that calls back into the dialog. unbind detaches the listener and drops both
 * references; a second call throws.
 */
package com.example.tap2free.feature.naviagation;

import android.view.View;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.tap2free.R;

public class SupportUsDialog_ViewBinding implements Unbinder {
    public SupportUsDialog target;

    public View rateUsButton;

    public SupportUsDialog_ViewBinding(SupportUsDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.dialog_rate_us_button, "method 'onRateUsButtonClick'");
        rateUsButton = view;
        view.setOnClickListener(new RateUsClickListener(target));
    }

    @Override
    public final void unbind() {
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        rateUsButton.setOnClickListener(null);
        rateUsButton = null;
    }
}
