package callbacks;

import androidx.activity.result.ActivityResultCallback;

import timber.log.Timber;

/**
 * The notification permission answer; the app goes on either way.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Boolean> {
    private final int kind;

    public PermissionResultCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        Timber.d("permission %d granted: %s", kind, granted);
    }
}
