package com.example.tap2free.feature.filter;

import com.example.tap2free.feature.base.Presenter;

/**
 * Ties the presenter to FilterView and adds no methods of its own.
 */
public interface FilterPresenter extends Presenter<FilterView> {
}
