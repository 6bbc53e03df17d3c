package com.example.tap2free.feature.removead;

import butterknife.internal.Utils;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.example.tap2free.R;

/**
 * Looks up the fragment's views and wires click listeners; unbind reverses both. Each clickable
 * view gets the listener of its handler, built with the fragment, and the lookup's description
 * string names the handler meant for it.
 */
public class RemoveAdFragment_ViewBinding implements Unbinder {
    public RemoveAdFragment target;
    public View view2131362143;
    public View view2131362144;
    public View view2131362145;
    public View view2131362146;
    public View view2131362154;

    public RemoveAdFragment_ViewBinding(final RemoveAdFragment removeAdFragment, View view) {
        this.target = removeAdFragment;
        removeAdFragment.tvOneMonthPrice = (TextView) Utils.findRequiredViewAsType(view, R.id.tvOneMonthPrice, "field 'tvOneMonthPrice'", TextView.class);
        removeAdFragment.tvOneMonthPrice2 = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvOneMonthPrice2, "field 'tvOneMonthPrice2'"), R.id.tvOneMonthPrice2, "field 'tvOneMonthPrice2'", TextView.class);
        removeAdFragment.tvSixMonthPrice = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvSixMonthPrice, "field 'tvSixMonthPrice'"), R.id.tvSixMonthPrice, "field 'tvSixMonthPrice'", TextView.class);
        removeAdFragment.tvPrivateServers = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvPrivateServers, "field 'tvPrivateServers'"), R.id.tvPrivateServers, "field 'tvPrivateServers'", TextView.class);
        // tvHowUnsubscribe is both a field and a click target, so one lookup feeds the cast and
        // the listener.
        View howToUnsubscribe = Utils.findRequiredView(view, R.id.tvHowUnsubscribe, "field 'tvHowToUnsubscribe' and method 'onHowUnsubscribe'");
        removeAdFragment.tvHowToUnsubscribe = (TextView) Utils.castView(howToUnsubscribe, R.id.tvHowUnsubscribe, "field 'tvHowToUnsubscribe'", TextView.class);
        // Every clickable view is kept here so unbind can clear its listener. Month, six-month and
        // trial buttons exist only here, not on the fragment.
        this.view2131362154 = howToUnsubscribe;
        howToUnsubscribe.setOnClickListener(new HowUnsubscribeClickListener(removeAdFragment));
        removeAdFragment.tvMonthPriceText = (TextView) Utils.castView(Utils.findRequiredView(view, R.id.tvMonthPriceText, "field 'tvMonthPriceText'"), R.id.tvMonthPriceText, "field 'tvMonthPriceText'", TextView.class);

        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onBackButtonClick'");
        removeAdFragment.btnBack = backButton;
        this.view2131362143 = backButton;
        backButton.setOnClickListener(v -> removeAdFragment.onBackButtonClick());

        // Click-only views still fail the lookup when missing, so the layout must contain all
        // three buttons.
        View monthButton = Utils.findRequiredView(view, R.id.btnMonth, "method 'onMonthButtonClick'");
        this.view2131362144 = monthButton;
        monthButton.setOnClickListener(new MonthButtonClickListener(removeAdFragment));

        View sixMonthButton = Utils.findRequiredView(view, R.id.btnSixMonths, "method 'onSixMonthButtonClick'");
        this.view2131362146 = sixMonthButton;
        sixMonthButton.setOnClickListener(new SixMonthButtonClickListener(removeAdFragment));

        View trialButton = Utils.findRequiredView(view, R.id.btnTrial, "method 'onTrialButtonClick'");
        this.view2131362145 = trialButton;
        trialButton.setOnClickListener(new TrialButtonClickListener(removeAdFragment));
    }

    @Override
    public final void unbind() {
        // target is cleared on the first call, so a second unbind throws IllegalStateException.
        RemoveAdFragment removeAdFragment = this.target;
        if (removeAdFragment != null) {
            this.target = null;
            removeAdFragment.tvOneMonthPrice = null;
            removeAdFragment.tvOneMonthPrice2 = null;
            removeAdFragment.tvSixMonthPrice = null;
            removeAdFragment.tvPrivateServers = null;
            removeAdFragment.tvHowToUnsubscribe = null;
            removeAdFragment.tvMonthPriceText = null;
            removeAdFragment.btnBack = null;
            // Clearing listeners drops their references to the fragment, which was passed to each
            // listener.
            this.view2131362154.setOnClickListener((View.OnClickListener) null);
            this.view2131362154 = null;
            this.view2131362143.setOnClickListener((View.OnClickListener) null);
            this.view2131362143 = null;
            this.view2131362144.setOnClickListener((View.OnClickListener) null);
            this.view2131362144 = null;
            this.view2131362146.setOnClickListener((View.OnClickListener) null);
            this.view2131362146 = null;
            this.view2131362145.setOnClickListener((View.OnClickListener) null);
            this.view2131362145 = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
