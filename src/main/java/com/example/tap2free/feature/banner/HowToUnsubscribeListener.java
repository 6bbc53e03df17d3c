package com.example.tap2free.feature.banner;

import t2.b_2;

/**
 * Forwards a click to BannerActivity.onHowToUnsubscribe.
 */
public final class HowToUnsubscribeListener extends b_2 {
    public final BannerActivity activity;

    public HowToUnsubscribeListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.onHowToUnsubscribe();
    }
}
