/*
 * Counts the servers whose status is not FREE and passes that count to the attached RemoveAdView.
 * bindView starts the count as soon as the view is attached, and the subscription is kept in
 * BasePresenter's cd container.
 */
package com.example.tap2free.feature.removead;

import android.util.Log;

import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;
import com.example.tap2free.util.Rx2Utils;

import io.reactivex.Flowable;

import java.util.List;

public class RemoveAdPresenterImpl extends BasePresenter<RemoveAdView> implements RemoveAdPresenter {
    private final static String TAG = RemoveAdPresenterImpl.class.getSimpleName();

    private final Repository repository;

    public RemoveAdPresenterImpl(Repository repository) {
        this.repository = repository;
    }

    /**
     * Each server list that is emitted becomes one count. For example, two FREE servers and one
     * server of another status give 1, which is shown. A list of only FREE servers gives 0, which
     * the filter drops, so the view is never told zero. Errors are only logged.
     */
    private void loadPrivateServersAmount() {
        cd.add(repository.loadServerList()
                .flatMap(serverList -> Flowable.fromIterable(serverList)
                        .filter(server -> server.getStatus() != Status.FREE)
                        .toList()
                        .toFlowable())
                .map(List::size)
                .compose(Rx2Utils.runFlowableInBackground())
                .filter(integer -> integer != 0)
                .subscribe(amount -> {
                    if (isViewAttached()) {
                        view.showPrivateServersAmount(amount);
                    }
                }, e -> Log.d(TAG, e.toString())));
    }

    @Override
    public void bindView(RemoveAdView view) {
        super.bindView(view);
        loadPrivateServersAmount();
    }
}
