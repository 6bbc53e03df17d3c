/*
 * Presenter holding a Context whose attachView casts the view to FilterFragment before passing it
 * to BasePresenter, so any other view type throws ClassCastException.
 */
package app.ui;

import android.content.Context;

import base.BasePresenter;

import com.example.tap2free.feature.filter.FilterFragment;

import mvp.MvpView;

public final class FilterAttachCallback extends BasePresenter {
    public final Context context;

    public FilterAttachCallback(Context context) {
        this.context = context;
    }

    @Override
    public final void attachView(MvpView view) {
        FilterFragment filterFragment = (FilterFragment) view;
        super.attachView(filterFragment);
    }
}
