/*
 * Connects a FilterFragment to its inflated layout. The constructor looks up each required view by
 * id, casts it to the field's type, stores it in the fragment, and routes save-button taps to
 * onSaveClick; unbind reverses all of it. Each lookup throws if the id is missing or the view has
 * another type, and the quoted field name appears in the message. After unbind, the fragment's
 * view fields are null, which is why the fragment null-checks progressBar.
 */
package com.example.tap2free.feature.filter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;

import net.tap2free.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FilterFragment_ViewBinding implements Unbinder {
    public FilterFragment target;
    /**
     * Kept only so unbind can remove the click listener it attached to the save button.
     */
    public View saveView;

    public FilterFragment_ViewBinding(final FilterFragment target, View view) {
        this.target = target;
        target.tvAppsCount = Utils.castView(Utils.findRequiredView(view, R.id.fragment_filter_apps_count, "field 'tvAppsCount'"), R.id.fragment_filter_apps_count, "field 'tvAppsCount'", TextView.class);
        target.tvSelectText = Utils.castView(Utils.findRequiredView(view, R.id.fragment_filter_select_text, "field 'tvSelectText'"), R.id.fragment_filter_select_text, "field 'tvSelectText'", TextView.class);
        target.cbSelectAll = Utils.castView(Utils.findRequiredView(view, R.id.fragment_filter_select_all, "field 'cbSelectAll'"), R.id.fragment_filter_select_all, "field 'cbSelectAll'", MaterialCheckBox.class);
        target.rv = Utils.castView(Utils.findRequiredView(view, R.id.fragment_apps_list_recycler_view, "field 'rv'"), R.id.fragment_apps_list_recycler_view, "field 'rv'", RecyclerView.class);
        View b = Utils.findRequiredView(view, R.id.fragment_filter_save_button, "field 'save' and method 'onSaveClick'");
        target.save = Utils.castView(b, R.id.fragment_filter_save_button, "field 'save'", Button.class);
        saveView = b;
        // DebouncingOnClickListener drops taps that arrive in quick succession, so a fast double
        // tap does not run onSaveClick twice.
        b.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public final void doClick(View v) {
                target.onSaveClick();
            }
        });
        target.progressBar = Utils.castView(Utils.findRequiredView(view, R.id.fragment_filter_list_progress_bar, "field 'progressBar'"), R.id.fragment_filter_list_progress_bar, "field 'progressBar'", ProgressBar.class);
        target.etSearch = Utils.castView(Utils.findRequiredView(view, R.id.fragment_filter_search_edit, "field 'etSearch'"), R.id.fragment_filter_search_edit, "field 'etSearch'", TextInputEditText.class);
        target.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.fragment_server_list_toolbar, "field 'toolbar'"), R.id.fragment_server_list_toolbar, "field 'toolbar'", MaterialToolbar.class);
    }

    @Override
    public final void unbind() {
        FilterFragment target = this.target;
        if (target != null) {
            // target is cleared before the fields, so a second unbind finds null and throws
            // instead of clearing again.
            this.target = null;
            target.tvAppsCount = null;
            target.tvSelectText = null;
            target.cbSelectAll = null;
            target.rv = null;
            target.save = null;
            target.progressBar = null;
            target.etSearch = null;
            target.toolbar = null;
            // Detaching the listener stops the button from calling into a fragment whose views are
            // now unbound.
            this.saveView.setOnClickListener(null);
            this.saveView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
