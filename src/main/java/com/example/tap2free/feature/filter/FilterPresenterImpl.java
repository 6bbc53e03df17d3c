package com.example.tap2free.feature.filter;

import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.base.BasePresenter;

public class FilterPresenterImpl extends BasePresenter<FilterView> implements FilterPresenter {
    private static final String TAG = FilterPresenterImpl.class.getSimpleName();

    private final Repository repository;

    public FilterPresenterImpl(Repository repository) {
        this.repository = repository;
    }

    /**
     * Only delegates to the base class, so binding a view starts no loading.
     */
    @Override
    public void bindView(FilterView view) {
        super.bindView(view);
    }
}
