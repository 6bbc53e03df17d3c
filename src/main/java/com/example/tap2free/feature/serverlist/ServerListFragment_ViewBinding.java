/*
 * Fills ServerListFragment's four view fields from its root view and wires the get-pro button to
 * ProAccountClickListener. findRequiredView and castView throw at bind time if an id is missing or
 * a view has the wrong type. unbind clears the fields and the button listener, and a second unbind
 * throws IllegalStateException.
 */
package com.example.tap2free.feature.serverlist;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;

import net.tap2free.R;

import butterknife.internal.Utils;

public class ServerListFragment_ViewBinding implements Unbinder {
    public ServerListFragment target;
    /**
     * Kept so unbind can detach the click listener it set.
     */
    public View getProAccountButton;

    public ServerListFragment_ViewBinding(ServerListFragment fragment, View view) {
        this.target = fragment;
        fragment.rv = Utils.castView(Utils.findRequiredView(view, R.id.fragment_server_list_recycler_view, "field 'rv'"), R.id.fragment_server_list_recycler_view, "field 'rv'", RecyclerView.class);
        fragment.pb = Utils.castView(Utils.findRequiredView(view, R.id.fragment_server_list_progress_bar, "field 'pb'"), R.id.fragment_server_list_progress_bar, "field 'pb'", ProgressBar.class);
        fragment.tietSearch = Utils.castView(Utils.findRequiredView(view, R.id.fragment_server_list_tiet_search, "field 'tietSearch'"), R.id.fragment_server_list_tiet_search, "field 'tietSearch'", TextInputEditText.class);
        fragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.fragment_server_list_toolbar, "field 'toolbar'"), R.id.fragment_server_list_toolbar, "field 'toolbar'", MaterialToolbar.class);

        // Setup click listener for getProAccountButton
        getProAccountButton = Utils.findRequiredView(view, R.id.fragment_server_list_get_pro_account_button, "method 'onGetProAccountButtonClick'");
        // The debouncing listener ignores a second click that comes in quick succession, so the
        // presenter is not asked twice.
        getProAccountButton.setOnClickListener(new ProAccountClickListener(fragment));
    }

    @Override
    public final void unbind() {
        ServerListFragment fragment = this.target;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // target is cleared first, so any later unbind call is caught by the null check above.
            this.target = null;
            fragment.rv = null;
            fragment.pb = null;
            fragment.tietSearch = null;
            fragment.toolbar = null;

            // Remove click listener for getProAccountButton
            getProAccountButton.setOnClickListener(null);
            getProAccountButton = null;
        }
    }
}
