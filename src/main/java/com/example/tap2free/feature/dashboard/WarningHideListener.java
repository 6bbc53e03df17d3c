/*
 * When the animation ends, marks no message as showing, hides and empties the message view, then
 * asks the fragment for the next message.
 */
package com.example.tap2free.feature.dashboard;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class WarningHideListener extends AnimatorListenerAdapter {
    public final DashboardFragment fragment;

    public WarningHideListener(DashboardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Cleared before the null check, so the flag resets even when tvMessage is null.
        fragment.messageShowing = false;
        if (fragment.tvMessage != null) {
            fragment.tvMessage.setVisibility(View.GONE);
            fragment.tvMessage.setText("");
        }
        // Called last, so any next message starts from an empty, gone view.
        fragment.showNextMessage();
    }
}
