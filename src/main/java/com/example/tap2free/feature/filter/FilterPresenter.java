package com.example.tap2free.feature.filter;

import com.example.tap2free.feature.base.Presenter;

/**
 * Ties the presenter to FilterView.
 */
public interface FilterPresenter extends Presenter<FilterView> {
    /**
     * Lists the installed apps on the view.
     */
    void load();
}
