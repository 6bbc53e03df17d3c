/*
 * Binds one list row's checkbox, icon and name views into a FilterListViewHolder by id and throws
 * on a missing or mistyped view; unbind nulls those fields and throws if it is called a second
 * time. No listeners are attached here, because the adapter sets them each time it binds a row.
 */
package com.example.tap2free.feature.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.checkbox.MaterialCheckBox;

import net.tap2free.R;

import butterknife.internal.Utils;

public class FilterListAdapter$FilterListViewHolder_ViewBinding implements Unbinder {
    public FilterListAdapter.FilterListViewHolder target;

    public FilterListAdapter$FilterListViewHolder_ViewBinding(FilterListAdapter.FilterListViewHolder filterListViewHolder, View view) {
        this.target = filterListViewHolder;
        filterListViewHolder.cbSelected = Utils.castView(Utils.findRequiredView(view, R.id.app_selected, "field 'cbSelected'"), R.id.app_selected, "field 'cbSelected'", MaterialCheckBox.class);
        filterListViewHolder.ivIcon = Utils.castView(Utils.findRequiredView(view, R.id.app_icon, "field 'ivIcon'"), R.id.app_icon, "field 'ivIcon'", ImageView.class);
        filterListViewHolder.tvName = Utils.castView(Utils.findRequiredView(view, R.id.app_name, "field 'tvName'"), R.id.app_name, "field 'tvName'", TextView.class);
    }

    @Override
    public final void unbind() {
        FilterListAdapter.FilterListViewHolder filterListViewHolder = this.target;
        if (filterListViewHolder != null) {
            // Clearing target first makes any later unbind reach the exception.
            this.target = null;
            filterListViewHolder.cbSelected = null;
            filterListViewHolder.ivIcon = null;
            filterListViewHolder.tvName = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
