/*
 * Forwards a debounced tap on the trial option to the fragment's onTrialButtonClick handler.
 */
package com.example.tap2free.feature.removead;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class TrialButtonClickListener extends DebouncingOnClickListener {
  public final RemoveAdFragment fragment;

  public TrialButtonClickListener(RemoveAdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    // Runs only after the base class's debounce check accepts the click.
    fragment.onTrialButtonClick();
  }
}
