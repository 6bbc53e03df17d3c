package listeners;

/**
 * The host's loading overlay.
 */
public interface LoadingListener {
    void showLoading();

    void hideLoading();

    void showEmpty();
}
