/*
 * Wires the views of NavigationActivity: the constructor looks up both ids in the given source
 * view, failing on a missing one, and stores them in the activity's fields, casting the text view
 * to TextView. unbind clears both fields and the target, and a second call throws.
 */
package com.example.tap2free.feature.naviagation;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import net.tap2free.R;

public class NavigationActivity_ViewBinding implements Unbinder {
    public NavigationActivity target;

    public NavigationActivity_ViewBinding(NavigationActivity target, View source) {
        this.target = target;

        target.loadingView = Utils.findRequiredView(source, R.id.cl_loading, "field 'loadingView'");
        target.loadingText = Utils.castView(Utils.findRequiredView(source, R.id.tv_loading, "field 'loadingText'"), R.id.tv_loading, "field 'loadingText'", TextView.class);
    }

    @Override
    public final void unbind() {
        NavigationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingView = null;
        target.loadingText = null;
    }
}
