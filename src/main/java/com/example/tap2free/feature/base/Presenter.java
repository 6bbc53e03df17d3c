/*
 * Contract for attaching a view of type V to a presenter and detaching it.
 */
package com.example.tap2free.feature.base;

public interface Presenter<V extends BaseView> {

    void bindView(V view);

    void unbindView();
}
