package com.example.tap2free.feature.naviagation;

import binding.DebouncingClickListener;

/**
 * Forwards a rate-us button click to the dialog's onRateUsButtonClick.
 */
public final class RateUsClickListener extends DebouncingClickListener {
    public final SupportUsDialog dialog;

    public RateUsClickListener(SupportUsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void doClick() {
        dialog.onRateUsButtonClick();
    }
}
