/*
 * Animation listener that, for an action bar context view, runs a start hook and, when the
 * animation ends without a cancel, clears the view's field t and passes hideDuration to its static
 * helper b. onStart resets the cancelled flag and onCancel sets it, so a cancel suppresses only
 * the onEnd of the same run. For a floating action button, start and end only track the flag.
 */
package app.actionbar;

import android.view.View;

import androidx.appcompat.widget.ActionBarContextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import viewcompat.AnimationListener;

public final class ActionBarHideTask implements AnimationListener {
    public boolean cancelled;
    /**
     * Read only in onEnd; both constructors leave it 0, so a caller assigns it before the
     * animation ends.
     */
    public int hideDuration;
    public final View contextView;

    public ActionBarHideTask(FloatingActionButton contextView) {
        this.cancelled = false;
        this.hideDuration = 0;
        this.contextView = contextView;
    }

    @Override
    public void onEnd() {
        if (this.cancelled) return;
        // A floating action button has no context-view state to clear.
        if (!(this.contextView instanceof ActionBarContextView)) return;
        ActionBarContextView contextView = (ActionBarContextView)this.contextView;
        contextView.t = null;
        ActionBarContextView.b(contextView, this.hideDuration);
    }

    @Override
    public void onCancel() {
        this.cancelled = true;
    }

    @Override
    public void onStart() {
        if (this.contextView instanceof ActionBarContextView)
            ActionBarContextView.a((ActionBarContextView)this.contextView);
        this.cancelled = false;
    }

    public ActionBarHideTask(ActionBarContextView contextView) {
        this.contextView = contextView;
        this.cancelled = false;
    }
}
