/*
 * Forwards a debounced tap to the fragment's onHowUnsubscribe handler.
 */
package com.example.tap2free.feature.removead;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HowUnsubscribeClickListener extends DebouncingOnClickListener {
  public final RemoveAdFragment fragment;

  public HowUnsubscribeClickListener(RemoveAdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    // Reached only when the base class lets the click pass its debounce check.
    fragment.onHowUnsubscribe();
  }
}
