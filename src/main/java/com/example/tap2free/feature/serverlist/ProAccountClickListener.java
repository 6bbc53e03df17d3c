/*
 * Forwards get-pro button clicks to ServerListFragment.onGetProAccountButtonClick, with the
 * debouncing base class calling doClick from its onClick.
 */
package com.example.tap2free.feature.serverlist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProAccountClickListener extends DebouncingOnClickListener {
    public final ServerListFragment fragment;

    public ProAccountClickListener(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View v) {
        fragment.onGetProAccountButtonClick();
    }
}
