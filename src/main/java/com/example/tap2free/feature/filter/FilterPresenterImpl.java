/*
 * Builds the list of launchable installed apps for the filter screen and hands it to the bound
 * view in one call.
 */
package com.example.tap2free.feature.filter;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.example.tap2free.App;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;

import java.util.ArrayList;

public class FilterPresenterImpl extends BasePresenter<FilterView> implements FilterPresenter {
    private static final String TAG = FilterPresenterImpl.class.getSimpleName();

    private final Repository repository;

    public FilterPresenterImpl(Repository repository) {
        this.repository = repository;
    }

    @Override
    public void bindView(FilterView view) {
        super.bindView(view);
    }

    /**
     * The apps the user can launch are the ones the VPN filter can take in or leave out.
     */
    @Override
    public void load() {
        // With no attached view the package scan is skipped, since its only output goes to
        // view.addApps.
        if (!isViewAttached()) {
            return;
        }
        // Flags of 0 ask PackageManager for plain ApplicationInfo entries with no extra data.
        PackageManager packageManager = App.context.getPackageManager();
        ArrayList<ApplicationInfo> apps = new ArrayList<>();
        for (ApplicationInfo info : packageManager.getInstalledApplications(0)) {
            // Packages with no launchable activity return null here and are dropped.
            if (packageManager.getLaunchIntentForPackage(info.packageName) != null) {
                apps.add(info);
            }
        }
        // The list is built fresh on each load and delivered whole, even when empty.
        view.addApps(apps);
    }
}
