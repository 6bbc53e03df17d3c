package tracking;

import timber.log.Timber;

/**
 * Counts the ad loads of one kind and logs their outcome.
 */
public final class AdLoadTracker {
    private final int kind;
    private int attempts;

    public AdLoadTracker(int kind) {
        this.kind = kind;
    }

    public void onResult(boolean loaded) {
        attempts++;
        Timber.d("ad kind %d load %d: %s", kind, attempts, loaded ? "loaded" : "no ad");
    }
}
