/*
 * Tells Dagger how to build a DashboardPresenter by wiring Repository, PingUtils and both
 * preference stores into a new DashboardPresenterImpl.
 */
package com.example.tap2free.feature.dashboard;

import com.example.tap2free.Preferences;
import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.injection.scope.FragmentScope;
import com.example.tap2free.util.PingUtils;

import dagger.Provides;

@dagger.Module
public class DashboardModule {

    /**
     * FragmentScope lets a scoped component reuse one presenter for its lifetime instead of
     * calling this method for every request.
     */
    @FragmentScope @Provides
    DashboardPresenter providePresenter(Repository repository, PingUtils pingUtils,
                                        SettingPreferences settingPreferences, Preferences preferences) {
        return new DashboardPresenterImpl(repository, pingUtils, settingPreferences, preferences);
    }
}
