/*
 * Runnable whose kind picks one static action. Kinds 0 and 1 read a static field of
 * NavigationActivity or of AlarmManagerSchedulerBroadcastReceiver. Kind 2 sets o1.a_2.q to true,
 * and any other kind does nothing.
 */
package app.ui2;

import com.example.tap2free.feature.navigation.NavigationActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class DeferredTask implements Runnable {
    public final int kind;

    public DeferredTask(int kind) {
        this.kind = kind;
    }

    private final void placeholder() {
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // reading the static field only makes sure the class is initialized
                int unused = NavigationActivity.F;
                return;
            case 1:
                // Same pattern as kind 0, applied to the receiver class.
                int unused2 = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 2:
                o1.a_2.q = true;
                return;
            default:
                return;
        }
    }
}
