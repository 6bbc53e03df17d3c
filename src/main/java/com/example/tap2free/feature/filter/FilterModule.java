/*
 * Supplies the filter screen's presenter as a FilterPresenterImpl over the repository, and
 * @FragmentScope keeps one per fragment component.
 */
package com.example.tap2free.feature.filter;

import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class FilterModule {

    @FragmentScope
    @Provides
    FilterPresenter providePresenter(Repository repository) {
        return new FilterPresenterImpl(repository);
    }
}
