package com.example.tap2free.feature.banner;

import t2.b_2;

/**
 * Forwards a click to BannerActivity.onCloseButtonClick.
 */
public final class CloseClickListener extends b_2 {
    public final BannerActivity activity;

    public CloseClickListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.onCloseButtonClick();
    }
}
