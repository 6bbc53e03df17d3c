/*
 * Supplies the remove-ad screen's presenter as a RemoveAdPresenterImpl over the repository, with
 * FragmentScope so one instance is reused within a fragment scope.
 */
package com.example.tap2free.feature.removead;

import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class RemoveAdModule {

    @FragmentScope
    @Provides
    RemoveAdPresenter providePresenter(Repository repository) {
        return new RemoveAdPresenterImpl(repository);
    }
}
