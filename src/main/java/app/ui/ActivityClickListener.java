package app.ui;

import android.app.Activity;
import android.view.View;

/**
 * Click listener for an activity's own controls. Kind 11 is the back button: it leaves the screen
 * as the system back does.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Activity activity;

    public ActivityClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
