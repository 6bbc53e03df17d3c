/*
 * Forwards a rate-us button tap to the dialog's onRateUsButtonClick, with ButterKnife's debouncing
 * dropping rapid repeat taps.
 */
package com.example.tap2free.feature.naviagation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class RateUsClickListener extends DebouncingOnClickListener {
    public final SupportUsDialog dialog;

    public RateUsClickListener(SupportUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick(View v) {
        dialog.onRateUsButtonClick();
    }
}
