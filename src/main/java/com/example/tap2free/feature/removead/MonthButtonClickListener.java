/*
 * Forwards a debounced tap on the month option to the fragment's onMonthButtonClick handler.
 */
package com.example.tap2free.feature.removead;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MonthButtonClickListener extends DebouncingOnClickListener {
  public final RemoveAdFragment fragment;

  public MonthButtonClickListener(RemoveAdFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void doClick(View v) {
    // Runs only after the base class's debounce check accepts the click.
    fragment.onMonthButtonClick();
  }
}
