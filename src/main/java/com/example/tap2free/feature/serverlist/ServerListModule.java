/*
 * Supplies the server-list presenter as a ServerListPresenterImpl over the repository, marked
 * FragmentScope so one instance serves a fragment scope.
 */
package com.example.tap2free.feature.serverlist;

import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Provides;

@dagger.Module
public class ServerListModule {

    @FragmentScope
    @Provides
    ServerListPresenter providePresenter(Repository repository) {
        return new ServerListPresenterImpl(repository);
    }
}
