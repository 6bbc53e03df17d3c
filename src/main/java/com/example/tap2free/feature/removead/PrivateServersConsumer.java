package com.example.tap2free.feature.removead;

import removeadscreen.RemoveAdPresenter;
import removeadscreen.RemoveAdView;

import mvp.MvpView;

import reactive.ValueConsumer;

/**
 * Writes the private-servers count only while the presenter has a view. Values arriving after
 * detach are dropped, and the cast assumes the view is a RemoveAdFragment.
 */
public final class PrivateServersConsumer implements ValueConsumer {
    public final RemoveAdPresenter owner;

    public PrivateServersConsumer(RemoveAdPresenter removeAdPresenter) {
        this.owner = removeAdPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Integer num = (Integer) obj;
        RemoveAdPresenter removeAdPresenter = this.owner;
        if (removeAdPresenter.isAttached()) {
            RemoveAdFragment removeAdFragment = (RemoveAdFragment) (RemoveAdView) (MvpView) removeAdPresenter.view;
            removeAdFragment.tvPrivateServers.setText(removeAdFragment.getString(2131952051, num));
        }
    }
}
