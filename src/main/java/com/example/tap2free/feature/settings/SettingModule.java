/*
 * Dagger module that supplies the settings presenter as a SettingPresenterImpl built from the
 * repository and setting preferences, scoped to the fragment.
 */
package com.example.tap2free.feature.settings;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class SettingModule {

    @Provides
    @FragmentScope
    SettingPresenter provideSettingPresenter(Repository repository, SettingPreferences preferences) {
        return new SettingPresenterImpl(repository, preferences);
    }
}
