/*
 * Acts as one shared callback for several listener interfaces, with the index fixed at
 * construction picking the behaviour inside each method. Throwables passed to accept are tagged
 * DashboardPresenterImpl in the log and sent to the crash reporter. Exceptions given to onFailure
 * are reported with their message. applyInsets copies some edges of the window insets into the
 * view's margins. The index is final, so one instance keeps one behaviour for its whole life, and
 * a different behaviour needs a new instance.
 */
package app.country;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import crash.CrashReporter;

import functions.ValueConsumer;

import geometry.Edges;

import insets.InsetsListener;
import insets.WindowInsetsState;

import log.AppLogHolder;

import result.ResultCallback;

/** Shared callback whose behaviour is selected by {@code index}. */
public final class DashboardCallback implements OnFailureListener, OnCompleteListener, InsetsListener, ResultCallback, ValueConsumer {

    public final int index;

    public DashboardCallback(int index) {
        this.index = index;
    }

    /**
     * Expects a Throwable, so any other type fails the cast. Indices 14, 15 and 17 report a bare
     * failure without reading it. Indices 16, 18 and all others pass on its localized message, so
     * a null argument throws NullPointerException only on those paths.
     */
    @Override
    public void accept(Object obj) {
        final int index = this.index;
        Throwable e = (Throwable) obj;
        switch (index) {
            case 14:
                AppLogHolder.instance.tag("DashboardPresenterImpl");
                CrashReporter.reportFailure();
                break;
            case 15:
                AppLogHolder.instance.tag("DashboardPresenterImpl");
                CrashReporter.reportFailure();
                break;
            case 16:
                AppLogHolder.instance.tag("DashboardPresenterImpl");
                CrashReporter.report(e.getLocalizedMessage());
                break;
            case 17:
                AppLogHolder.instance.tag("DashboardPresenterImpl");
                CrashReporter.reportFailure();
                break;
            case 18:
                AppLogHolder.instance.tag("DashboardPresenterImpl");
                CrashReporter.report(e.getLocalizedMessage());
                break;
            default:
                AppLogHolder.instance.tag("DashboardPresenterImpl");
                CrashReporter.report(e.getLocalizedMessage());
                break;
        }
    }

    /**
     * Requires the view's layout params to be MarginLayoutParams, because every case casts them.
     * Margins that a case does not set keep their old values, and every case returns CONSUMED.
     */
    @Override
    public WindowInsetsState applyInsets(View view, WindowInsetsState windowInsets) {
        int i = this.index;
        switch (i) {
            // Indices 4, 7 and 11 copy the left, top and right edges of the insets returned for
            // 519. For example, edges of 0, 63 and 0 give margins of left 0, top 63 and right 0,
            // and the bottom margin is untouched.
            case 4:
                Edges binding = windowInsets.impl.getInsets(519);
                ViewGroup.MarginLayoutParams MarginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams.leftMargin = binding.left;
                MarginLayoutParams.topMargin = binding.top;
                MarginLayoutParams.rightMargin = binding.right;
                view.setLayoutParams(MarginLayoutParams);
                return WindowInsetsState.CONSUMED;
            // Indices 5 and 9 copy the left, bottom and right edges instead and leave the top
            // margin as it was.
            case 5:
                Edges binding2 = windowInsets.impl.getInsets(519);
                ViewGroup.MarginLayoutParams MarginLayoutParams2 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams2.leftMargin = binding2.left;
                MarginLayoutParams2.bottomMargin = binding2.bottom;
                MarginLayoutParams2.rightMargin = binding2.right;
                view.setLayoutParams(MarginLayoutParams2);

                return WindowInsetsState.CONSUMED;
            // Index 6, like 10 and the default, takes only the top edge, read from the insets
            // returned for 647.
            case 6:
                Edges binding3 = windowInsets.impl.getInsets(647);
                ViewGroup.MarginLayoutParams MarginLayoutParams3 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams3.topMargin = binding3.top;
                view.setLayoutParams(MarginLayoutParams3);
                return WindowInsetsState.CONSUMED;
            case 7:
                Edges binding4 = windowInsets.impl.getInsets(519);
                ViewGroup.MarginLayoutParams MarginLayoutParams4 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams4.leftMargin = binding4.left;
                MarginLayoutParams4.topMargin = binding4.top;
                MarginLayoutParams4.rightMargin = binding4.right;
                view.setLayoutParams(MarginLayoutParams4);
                return WindowInsetsState.CONSUMED;
            // Index 8 also takes only the top edge, but from the insets returned for 519.
            case 8:
                Edges binding5 = windowInsets.impl.getInsets(519);
                ViewGroup.MarginLayoutParams MarginLayoutParams5 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams5.topMargin = binding5.top;
                view.setLayoutParams(MarginLayoutParams5);
                return WindowInsetsState.CONSUMED;
            case 9:
                Edges binding6 = windowInsets.impl.getInsets(519);
                ViewGroup.MarginLayoutParams MarginLayoutParams6 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams6.leftMargin = binding6.left;
                MarginLayoutParams6.bottomMargin = binding6.bottom;
                MarginLayoutParams6.rightMargin = binding6.right;
                view.setLayoutParams(MarginLayoutParams6);
                return WindowInsetsState.CONSUMED;
            case 10:
                Edges binding7 = windowInsets.impl.getInsets(647);
                ViewGroup.MarginLayoutParams MarginLayoutParams7 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams7.topMargin = binding7.top;
                view.setLayoutParams(MarginLayoutParams7);
                return WindowInsetsState.CONSUMED;
            case 11:
                Edges binding8 = windowInsets.impl.getInsets(519);
                ViewGroup.MarginLayoutParams MarginLayoutParams8 = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                MarginLayoutParams8.leftMargin = binding8.left;
                MarginLayoutParams8.topMargin = binding8.top;
                MarginLayoutParams8.rightMargin = binding8.right;
                view.setLayoutParams(MarginLayoutParams8);
                return WindowInsetsState.CONSUMED;
            // Any index without its own case, such as 14 to 18, lands here.
            default:

                Edges edges = windowInsets.impl.getInsets(647);
                ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                marginLayoutParams.topMargin = edges.top;
                view.setLayoutParams(marginLayoutParams);
                return WindowInsetsState.CONSUMED;
        }
    }

    @Override
    public void onActivityResult(Object obj) {
        Boolean bool = (Boolean) obj;
    }

    @Override
    public void onComplete(Task task) {
    }

    /**
     * Both branches report the same one-element array holding the exception's localized message,
     * which may be null, so the index does not change the outcome.
     */
    @Override
    public void onFailure(Exception e) {
        int i = this.index;

        switch (i) {
            case 1:
                Object[] args = {e.getLocalizedMessage()};
                CrashReporter.report(args);
                break;
            default:
                Object[] args2 = {e.getLocalizedMessage()};
                CrashReporter.report(args2);
                break;
        }
    }
}
