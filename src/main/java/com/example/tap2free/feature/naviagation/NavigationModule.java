/*
 * Supplies NavigationActivity's activity-level bindings: the activity itself as the
 * @ActivityContext Context, and a NavigationPresenterImpl built from the repository and
 * preferences.
 */
package com.example.tap2free.feature.naviagation;

import android.content.Context;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.injection.qualifier.ActivityContext;
import com.example.tap2free.injection.scope.ActivityScope;

import dagger.Provides;

@dagger.Module
public class NavigationModule {
    @ActivityScope
    @ActivityContext
    @Provides
    Context provideContext(NavigationActivity activity) {
        return activity;
    }

    @ActivityScope
    @Provides
    NavigationPresenter providePresenter(Repository repository, SettingPreferences preferences) {
        return new NavigationPresenterImpl(repository, preferences);
    }
}
