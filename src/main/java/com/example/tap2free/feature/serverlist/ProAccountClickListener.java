package com.example.tap2free.feature.serverlist;

import t2.b_2;

/**
 * Forwards the click to the fragment. It holds a reference to the fragment until the binding
 * clears the listener.
 */
public final class ProAccountClickListener extends b_2 {
    public final ServerListFragment fragment;

    public ProAccountClickListener(ServerListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a() {
        fragment.onGetProAccountButtonClick();
    }
}
