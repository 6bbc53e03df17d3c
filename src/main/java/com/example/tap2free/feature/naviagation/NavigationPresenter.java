/*
 * User actions from the navigation screen, such as menu items, the share action and the feedback
 * submit, that the presenter turns into NavigationView calls.
 */
package com.example.tap2free.feature.naviagation;

import com.example.tap2free.feature.base.Presenter;

public interface NavigationPresenter extends Presenter<NavigationView> {

    void onConnectionItemClick();

    void onFeedbackItemClick();

    void onFilterItemClick();

    void onRemoveAdItemClick();

    void onSendFeedbackClick(String feedback);

    void onServerListItemClick();

    void onSettingItemClick();

    void onShareActionClick();

    void onSupportUsItemClick();
}
