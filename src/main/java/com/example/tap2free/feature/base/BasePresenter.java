/*
 * Gives presenters a bound view and a CompositeDisposable. bindView stores the view and starts a
 * new disposable set, and unbindView clears the view and passes the set to
 * Rx2Utils.disposeIfNeeded.
 */
package com.example.tap2free.feature.base;

import androidx.annotation.CallSuper;

import com.example.tap2free.util.Rx2Utils;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<T extends BaseView> implements Presenter<T> {

    protected T view;
    protected CompositeDisposable cd;

    @Override @CallSuper
    public void bindView(T view) {
        // cd stays null until the first bindView, so subclasses must not add subscriptions before
        // binding.
        this.view = view;
        // create composite disposable
        this.cd = new CompositeDisposable();
    }

    protected boolean isViewAttached() {
        return view != null;
    }

    @Override
    public void unbindView() {
        view = null;
        // dispose disposable
        Rx2Utils.disposeIfNeeded(cd);
    }
}
