/*
 * Drives the navigation screen: it routes menu clicks to view calls, sends feedback, and on
 * bindView loads ad settings. Settings come from the stored copy once App.HANDLE_SETTINGS is set,
 * and otherwise from the repository in the background. handleSettingsResult then saves them and
 * chooses between an update prompt and checkBanner. The process-wide flags on App are shared state
 * read and written here.
 */
package com.example.tap2free.feature.naviagation;

import android.util.Log;

import com.example.tap2free.App;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;
import com.example.tap2free.util.DateUtils;
import com.example.tap2free.util.Rx2Utils;

public class NavigationPresenterImpl extends BasePresenter<NavigationView> implements NavigationPresenter {
    private static final String TAG = NavigationPresenterImpl.class.getSimpleName();

    private final Repository repository;
    private final SettingPreferences preferences;

    public NavigationPresenterImpl(Repository repository, SettingPreferences preferences) {
        this.repository = repository;
        this.preferences = preferences;
    }

    /**
     * App.SHOW_TRY_PRO is cleared before showBanner in both branches, so later calls skip the
     * banner until something sets it again. The outer test passes getShowBannerDays() minus one,
     * so a value of 3 passes 2.
     */
    private void checkBanner() {
        try {
            AdSettings adSettings = preferences.adSettings();
            long lastShow = preferences.lastBannerShow();
            long firstLaunch2 = preferences.firstLaunch2();
            // Setting this makes later loadAdSettings calls reuse the stored settings instead of
            // fetching them.
            if (adSettings != null) App.HANDLE_SETTINGS = true;
            if (DateUtils.isLastDays(firstLaunch2, adSettings.getShowBannerDays() - 1)) {
                if (adSettings != null && adSettings.getShowBannerAlways() == 1
                        && App.SHOW_TRY_PRO) {
                    App.SHOW_TRY_PRO = false;
                    showBanner();

                } else if (DateUtils.isNewDay(lastShow)
                        && App.SHOW_TRY_PRO) {
                    App.SHOW_TRY_PRO = false;
                    showBanner();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saving comes first so the stored copy is current even when the early return below fires.
     */
    private void handleSettingsResult(AdSettings settings) {
        repository.saveAdSettings(settings);
        if (!App.isActivityVisible) return;
        // The comparison is on doubles: a minimum of 1.8 exceeds 1.79 and shows the update message
        // instead of the banner, while 1.79 or lower falls through to the subscription check, so
        // PRO users never reach checkBanner.
        double apkVersion = Double.parseDouble("1.79");
        if (settings.getMinVersion() > apkVersion && isViewAttached()) {
            view.showUpdateMessage();
        } else if (repository.loadSubscriptionStatus() != Status.PRO) {
            checkBanner();
        }
    }

    private void loadAdSettings() {
        // Reuse the stored settings once they have been handled; otherwise fetch them.
        try {
            // A null stored copy or any exception falls through to the fetch below.
            if (App.HANDLE_SETTINGS) {
                AdSettings adSettings = preferences.adSettings();
                if (adSettings != null) {
                    handleSettingsResult(adSettings);
                    return;
                }
            }
        } catch (Exception e) { }
        // The fetch runs in the background via Rx2Utils; success goes through handleSettingsResult
        // and failures are only logged.
        cd.add(repository.loadAdSettings()
                .compose(Rx2Utils.runSingleInBackground())
                .subscribe(this::handleSettingsResult, throwable -> {
                    Log.d(TAG, throwable.toString());
                }));
    }

    private void showBanner() {
        if (isViewAttached()) {
            view.showBannerScreen();
            // The show time is recorded only when the view was attached and the banner was
            // actually shown.
            preferences.putLastBannerShow(System.currentTimeMillis());
        }
    }

    @Override
    public void bindView(NavigationView view) {
        super.bindView(view);
        // Runs after super.bindView so the view is attached by the time results arrive.
        loadAdSettings();
    }

    @Override
    public void onConnectionItemClick() {
        if (isViewAttached()) {
            view.openConnectionScreen();
        }
    }

    @Override
    public void onFeedbackItemClick() {
        if (isViewAttached()) {
            view.showFeedbackDialog();
        }
    }

    @Override
    public void onFilterItemClick() {
        if (isViewAttached()) {
            view.openFilterScreen();
        }
    }

    @Override
    public void onRemoveAdItemClick() {
        if (isViewAttached()) {
            view.openRemoveAdScreen();
        }
    }

    @Override
    public void onSendFeedbackClick(String message) {
        // Both callbacks re-check attachment because the result can arrive after the view is
        // unbound.
        cd.add(repository.sendFeedback(message)
                .compose(Rx2Utils.runCompletableInBackground())
                .subscribe(() -> {
                    if (isViewAttached()) {
                        view.showSuccessFeedbackMessage();
                    }
                }, throwable -> {
                    if (isViewAttached()) {
                        view.showNetworkError();
                    }
                }));
    }

    @Override
    public void onServerListItemClick() {
        if (isViewAttached()) {
            view.openServerListScreen();
        }
    }

    @Override
    public void onSettingItemClick() {
        if (isViewAttached()) {
            view.openSettingScreen();
        }
    }

    @Override
    public void onShareActionClick() {
        view.shareAppLink();
    }

    @Override
    public void onSupportUsItemClick() {
        if (isViewAttached()) {
            view.showSupportUsDialog();
        }
    }
}
