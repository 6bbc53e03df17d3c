package listeners;

/**
 * What the dashboard asks of its host: open the other screens.
 */
public interface MainListener {
    void openProUpgrade();

    void showLoadingScreen();

    void openGetPro();

    void openServerList();

    void openFaq();

    void openFeedback();

    void openRemoveAds();

    void openSettings();

    void openSupportUs();

    void openVpnFilter();
}
