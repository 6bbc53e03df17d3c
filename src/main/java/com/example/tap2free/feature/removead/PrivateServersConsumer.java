/*
 * Receives the private-server count from a reactive source and shows it through the
 * private_servers_amount string in the fragment that the presenter holds as its view. Nothing is
 * written while the presenter is not attached, and the fragment unbinds it in onDestroyView.
 */
package com.example.tap2free.feature.removead;

import com.example.tap2free.R;

import removeadscreen.RemoveAdPresenter;

import reactive.ValueConsumer;

public final class PrivateServersConsumer implements ValueConsumer {
    public final RemoveAdPresenter owner;

    public PrivateServersConsumer(RemoveAdPresenter removeAdPresenter) {
        this.owner = removeAdPresenter;
    }

    @Override
    public final void accept(Object obj) {
        Integer amount = (Integer) obj;
        RemoveAdPresenter removeAdPresenter = this.owner;
        if (removeAdPresenter.isAttached()) {
            RemoveAdFragment removeAdFragment = (RemoveAdFragment) removeAdPresenter.view;
            removeAdFragment.tvPrivateServers.setText(removeAdFragment.getString(R.string.private_servers_amount, amount));
        }
    }
}
