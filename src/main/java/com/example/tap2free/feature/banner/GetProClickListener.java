package com.example.tap2free.feature.banner;

import t2.b_2;

/**
 * Forwards a click to BannerActivity.onGetProAccountButtonClick.
 */
public final class GetProClickListener extends b_2 {
    public final BannerActivity activity;

    public GetProClickListener(BannerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.onGetProAccountButtonClick();
    }
}
