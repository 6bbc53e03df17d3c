/*
 * Runs one fixed fragment or dialog action when a() is called, chosen by kind: 0 saves in
 * FilterFragment, 1 rates in SupportUsDialog, and any other value requests a pro account in
 * ServerListFragment.
 */
package app.ui;

import android.view.View;

import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.navigation.SupportUsDialog;
import com.example.tap2free.feature.serverlist.ServerListFragment;

public final class ClickAction extends o1.a_2 {
    public final int kind;
    public final View.OnCreateContextMenuListener target;

    public ClickAction(View.OnCreateContextMenuListener listener, int kind) {
        this.kind = kind;
        this.target = listener;
    }

    @Override
    public final void a() {
        // target is cast only here, so a listener of the wrong type for kind throws
        // ClassCastException at call time.
        switch (this.kind) {
            case 0:
                ((FilterFragment) this.target).onSaveClick();
                break;
            case 1:
                ((SupportUsDialog) this.target).onRateUsButtonClick();
                break;
            default:
                ((ServerListFragment) this.target).onGetProAccountButtonClick();
                break;
        }
    }
}
