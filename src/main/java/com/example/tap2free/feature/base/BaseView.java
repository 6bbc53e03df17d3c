/*
 * Loading-dialog and error callbacks that every presenter's view must implement.
 */
package com.example.tap2free.feature.base;

public interface BaseView {

    void showDialogLoading();

    void closeDialogLoading();

    void showNetworkError();

    void showDialogError();
}
