/*
 * When an install state's a equals 11, builds and queues a snackbar with a RESTART action on
 * NavigationActivity. It finds a parent view and inflates a layout chosen from theme attributes.
 * It then sets the message and action, works out the timeout and hands the snackbar to the shared
 * g1.m_2.n() manager. Any other value does nothing.
 */
package app.ui2;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.example.tap2free.feature.navigation.NavigationActivity;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.play.core.install.zza;

public final class UpdateSnackbarHelper {
    public final NavigationActivity activity;

    public UpdateSnackbarHelper(NavigationActivity navigationActivity) {
        this.activity = navigationActivity;
    }

    public final void showUpdateSnackbar(zza installState) {
        NavigationActivity navigationActivity = this.activity;
        navigationActivity.getClass();
        if (installState.a == 11) {
            View rootView = navigationActivity.getWindow().getDecorView().getRootView();
            int[] styleAttrs = k3.i_2.C;
            ViewGroup viewGroup = null;
            // A CoordinatorLayout, or a FrameLayout with the android.R.id.content id, ends the
            // search at once. Any other FrameLayout is kept as a fallback, and a higher one
            // replaces it. With no candidate at all the method throws.
            do {
                if (rootView instanceof CoordinatorLayout) {
                    viewGroup = (ViewGroup) rootView;
                    break;
                }
                if (rootView instanceof FrameLayout) {
                    if (rootView.getId() == android.R.id.content) {
                        viewGroup = (ViewGroup) rootView;
                        break;
                    }
                    viewGroup = (ViewGroup) rootView;
                }
                if (rootView != null) {
                    ViewParent parent = rootView.getParent();
                    rootView = parent instanceof View ? (View) parent : null;
                } else {
                    rootView = null;
                }
            } while (rootView != null);
            if (viewGroup == null) {
                throw new IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.");
            }
            Context context = viewGroup.getContext();
            LayoutInflater from = LayoutInflater.from(context);
            TypedArray obtainStyledAttributes = context.obtainStyledAttributes(k3.i_2.C);
            int resourceId = obtainStyledAttributes.getResourceId(0, -1);
            int resourceId2 = obtainStyledAttributes.getResourceId(1, -1);
            obtainStyledAttributes.recycle();
            // The first layout is used only when both styled attributes resolve; if either one
            // returns the -1 default, the second layout is inflated.
            SnackbarContentLayout snackbarContentLayout = (SnackbarContentLayout) from.inflate((resourceId != -1 && resourceId2 != -1) ? 2131558517 : 2131558447, viewGroup, false);
            k3.i_2 snackbar = new k3.i_2(context, viewGroup, snackbarContentLayout, snackbarContentLayout);
            ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getMessageView().setText("An update has just been downloaded.");
            int timeout = -2;
            snackbar.k = -2;
            A1.a_2 restartAction = new A1.a_2(2, navigationActivity);
            Button actionView = ((SnackbarContentLayout) snackbar.i.getChildAt(0)).getActionView();
            // The literal is non-empty, so the action button is always shown, B is set true and
            // clicks go to restartAction.
            if (TextUtils.isEmpty("RESTART")) {
                actionView.setVisibility(View.GONE);
                actionView.setOnClickListener(null);
                snackbar.B = false;
            } else {
                snackbar.B = true;
                actionView.setVisibility(View.VISIBLE);
                actionView.setText("RESTART");
                actionView.setOnClickListener(new E1.b_2(2, snackbar, restartAction));
            }
            g1.m_2 snackbarManager = g1.m_2.n();
            int duration = snackbar.k;
            // Since k was just set to -2, this block is skipped and timeout stays -2. For other
            // durations on API 29 and later, flags 3 plus 4 (when an action is shown) go to the
            // accessibility manager.
            if (duration != -2) {
                AccessibilityManager accessibilityManager = snackbar.A;
                if (Build.VERSION.SDK_INT >= 29) {
                    timeout = accessibilityManager.getRecommendedTimeoutMillis(duration, (snackbar.B ? 4 : 0) | 3);
                } else if (!snackbar.B || !accessibilityManager.isTouchExplorationEnabled()) {
                    timeout = duration;
                }
            }
            k3.e_2 callback = snackbar.t;
            Object obj = snackbarManager.p;
            synchronized (obj) {
                // When this callback is already current, its record takes the new timeout, its
                // pending handler messages are removed and v() is called on it.
                if (snackbarManager.p(callback)) {
                    k3.j currentRecord = (k3.j) snackbarManager.r;
                    currentRecord.b = timeout;
                    ((Handler) snackbarManager.q).removeCallbacksAndMessages(currentRecord);
                    snackbarManager.v((k3.j) snackbarManager.r);
                } else {
                    k3.j nextRecord = (k3.j) snackbarManager.s;
                    // The next-record slot is reused when it already wraps this callback, so
                    // repeated calls don't queue duplicates.
                    if (nextRecord != null && nextRecord.a.get() == callback) {
                        ((k3.j) snackbarManager.s).b = timeout;
                    } else {
                        snackbarManager.s = new k3.j(timeout, callback);
                    }
                    k3.j shownRecord = (k3.j) snackbarManager.r;
                    // With nothing current, or when d(shownRecord, 4) returns false, r is cleared
                    // and x() is called.
                    if (shownRecord == null || !snackbarManager.d(shownRecord, 4)) {
                        snackbarManager.r = null;
                        snackbarManager.x();
                    }
                }
            }
            p3.e_2 updateManager = navigationActivity.C;
            if (updateManager != null) {
                UpdateSnackbarHelper updateSnackbarHelper = navigationActivity.D;
                if (updateSnackbarHelper != null) {
                    updateManager.a(updateSnackbarHelper);
                }
            }
        }
    }
}
