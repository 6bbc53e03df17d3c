/*
 * Wires BannerActivity to its layout: the constructor finds each required view by id in the source
 * view, casts three of them to TextView fields on the activity and gives three views debounced
 * click listeners that call the activity's handlers. The views that carry listeners are also kept
 * in this object so unbind() can detach them later. unbind() clears the activity's fields and
 * listeners and may run only once per binding.
 */
package com.example.tap2free.feature.banner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import net.tap2free.R;

import butterknife.internal.Utils;

public class BannerActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(), so a null target marks bindings that have already been cleared.
     */
    public BannerActivity target;

    public View closeButtonView;
    public View getProButtonView;
    public View howToUnsubscribeView;

    public BannerActivity_ViewBinding(BannerActivity target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView fails when the id is absent from source, and its description
        // string names the field or method in that failure.
        view = Utils.findRequiredView(source, R.id.activity_banner_add_two_server_text, "field 'tvPrivateServer'");
        target.tvPrivateServer = Utils.castView(view, R.id.activity_banner_add_two_server_text, "field 'tvPrivateServer'", TextView.class);
        // This view is both an activity field and a click target, so it is cast into the field and
        // also kept in howToUnsubscribeView for unbind().
        view = Utils.findRequiredView(source, R.id.activity_banner_how_to_unsubscribe, "field 'tvHowToUnsubscribe' and method 'onHowToUnsubscribe'");
        target.tvHowToUnsubscribe = Utils.castView(view, R.id.activity_banner_how_to_unsubscribe, "field 'tvHowToUnsubscribe'", TextView.class);
        howToUnsubscribeView = view;
        view.setOnClickListener(new HowToUnsubscribeListener(target));
        view = Utils.findRequiredView(source, R.id.activity_banner_one_month_price_text, "field 'tvOneMonthPrice'");
        target.tvOneMonthPrice = Utils.castView(view, R.id.activity_banner_one_month_price_text, "field 'tvOneMonthPrice'", TextView.class);
        // The close and get-pro buttons have no activity field; their only references are kept
        // here so their listeners can be removed.
        view = Utils.findRequiredView(source, R.id.activity_banner_ad_close_btn, "method 'onCloseButtonClick'");
        closeButtonView = view;
        view.setOnClickListener(new CloseClickListener(target));
        view = Utils.findRequiredView(source, R.id.activity_banner_get_pro_acc_button, "method 'onGetProAccountButtonClick'");
        getProButtonView = view;
        view.setOnClickListener(new GetProClickListener(target));
    }

    @Override public void unbind() {
        BannerActivity target = this.target;
        // A second call to unbind() throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrivateServer = null;
        target.tvHowToUnsubscribe = null;
        target.tvOneMonthPrice = null;

        // Removing the listeners drops the references to the activity that each listener holds.
        howToUnsubscribeView.setOnClickListener(null);
        howToUnsubscribeView = null;
        closeButtonView.setOnClickListener(null);
        closeButtonView = null;
        getProButtonView.setOnClickListener(null);
        getProButtonView = null;
    }
}
