/*
 * Connects the remove-ad fragment to its inflated layout by filling the fragment's view fields and
 * giving the back, trial, one-month, six-month and how-to-unsubscribe views their click handlers.
 * Lookups are required, so a missing view or one of the wrong type makes the constructor fail
 * instead of leaving a null field. onViewCreated uses tvHowToUnsubscribe and tvOneMonthPrice2
 * without null checks, so the binding has to exist before it runs. After unbind, the fragment's
 * null checks on these fields are what stop late price and count updates.
 */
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
    /**
     * Set to null by unbind and checked there to detect a second call.
     */
    public RemoveAdFragment target;
    /**
     * The clickable views are kept only so unbind can remove their listeners.
     */
    public View backButtonView;
    public View monthButtonView;
    public View trialButtonView;
    public View sixMonthButtonView;
    public View howToUnsubscribeView;

    public RemoveAdFragment_ViewBinding(final RemoveAdFragment removeAdFragment, View view) {
        this.target = removeAdFragment;
        // findRequiredViewAsType does the lookup and the cast in one call; the other fields do the
        // same in two steps.
        removeAdFragment.tvOneMonthPrice = Utils.findRequiredViewAsType(view, R.id.tvOneMonthPrice, "field 'tvOneMonthPrice'", TextView.class);
        removeAdFragment.tvOneMonthPrice2 = Utils.castView(Utils.findRequiredView(view, R.id.tvOneMonthPrice2, "field 'tvOneMonthPrice2'"), R.id.tvOneMonthPrice2, "field 'tvOneMonthPrice2'", TextView.class);
        removeAdFragment.tvSixMonthPrice = Utils.castView(Utils.findRequiredView(view, R.id.tvSixMonthPrice, "field 'tvSixMonthPrice'"), R.id.tvSixMonthPrice, "field 'tvSixMonthPrice'", TextView.class);
        removeAdFragment.tvPrivateServers = Utils.castView(Utils.findRequiredView(view, R.id.tvPrivateServers, "field 'tvPrivateServers'"), R.id.tvPrivateServers, "field 'tvPrivateServers'", TextView.class);
        // One lookup serves both the field and the click handler, so its description names both.
        View howToUnsubscribe = Utils.findRequiredView(view, R.id.tvHowUnsubscribe, "field 'tvHowToUnsubscribe' and method 'onHowUnsubscribe'");
        removeAdFragment.tvHowToUnsubscribe = Utils.castView(howToUnsubscribe, R.id.tvHowUnsubscribe, "field 'tvHowToUnsubscribe'", TextView.class);
        this.howToUnsubscribeView = howToUnsubscribe;
        howToUnsubscribe.setOnClickListener(new HowUnsubscribeClickListener(removeAdFragment));
        removeAdFragment.tvMonthPriceText = Utils.castView(Utils.findRequiredView(view, R.id.tvMonthPriceText, "field 'tvMonthPriceText'"), R.id.tvMonthPriceText, "field 'tvMonthPriceText'", TextView.class);

        View backButton = Utils.findRequiredView(view, R.id.btnBack, "field 'btnBack' and method 'onBackButtonClick'");
        removeAdFragment.btnBack = backButton;
        this.backButtonView = backButton;
        // The back button's handler is a lambda on the fragment instead of a listener class; the
        // call it makes is the same.
        backButton.setOnClickListener(v -> removeAdFragment.onBackButtonClick());

        // The purchase buttons have no fragment field; they are held only here.
        View monthButton = Utils.findRequiredView(view, R.id.btnMonth, "method 'onMonthButtonClick'");
        this.monthButtonView = monthButton;
        monthButton.setOnClickListener(new MonthButtonClickListener(removeAdFragment));

        View sixMonthButton = Utils.findRequiredView(view, R.id.btnSixMonths, "method 'onSixMonthButtonClick'");
        this.sixMonthButtonView = sixMonthButton;
        sixMonthButton.setOnClickListener(new SixMonthButtonClickListener(removeAdFragment));

        View trialButton = Utils.findRequiredView(view, R.id.btnTrial, "method 'onTrialButtonClick'");
        this.trialButtonView = trialButton;
        trialButton.setOnClickListener(new TrialButtonClickListener(removeAdFragment));
    }

    @Override
    public final void unbind() {
        RemoveAdFragment removeAdFragment = this.target;
        if (removeAdFragment != null) {
            this.target = null;
            // Clearing the fields lets the fragment's null checks skip writes to views that were
            // released.
            removeAdFragment.tvOneMonthPrice = null;
            removeAdFragment.tvOneMonthPrice2 = null;
            removeAdFragment.tvSixMonthPrice = null;
            removeAdFragment.tvPrivateServers = null;
            removeAdFragment.tvHowToUnsubscribe = null;
            removeAdFragment.tvMonthPriceText = null;
            removeAdFragment.btnBack = null;
            // Clearing listeners drops their references to the fragment, which was passed to each
            // listener.
            this.howToUnsubscribeView.setOnClickListener(null);
            this.howToUnsubscribeView = null;
            this.backButtonView.setOnClickListener(null);
            this.backButtonView = null;
            this.monthButtonView.setOnClickListener(null);
            this.monthButtonView = null;
            this.sixMonthButtonView.setOnClickListener(null);
            this.sixMonthButtonView = null;
            this.trialButtonView.setOnClickListener(null);
            this.trialButtonView = null;
            return;
        }
        // Reached on a second unbind, after target was already cleared.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
