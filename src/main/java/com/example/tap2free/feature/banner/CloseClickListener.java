/*
 * Forwards a debounced click to BannerActivity.onCloseButtonClick; BannerActivity_ViewBinding
 * attaches it and removes it on unbind.
 */
package com.example.tap2free.feature.banner;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
    public final BannerActivity activity;

    public CloseClickListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onCloseButtonClick();
    }
}
