package com.example.tap2free.feature.filter;

import com.example.tap2free.feature.base.BaseView;

/**
 * Adds nothing to BaseView, so FilterPresenter can be typed to it.
 */
public interface FilterView extends BaseView {
}
