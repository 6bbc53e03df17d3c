package callbacks;

import com.google.android.gms.tasks.OnFailureListener;

import timber.log.Timber;

/**
 * Logs a failed Play task, such as a review request where no Play Store is installed.
 */
public final class TaskFailureCallback implements OnFailureListener {
    private final int kind;

    public TaskFailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        Timber.w(e, "task %d failed", kind);
    }
}
