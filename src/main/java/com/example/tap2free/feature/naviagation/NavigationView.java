/*
 * Declares the screen and dialog actions a navigation host carries out, so its presenter can drive
 * navigation, sharing, feedback, support and update prompts through this interface alone.
 */
package com.example.tap2free.feature.naviagation;

import com.example.tap2free.feature.base.BaseView;

public interface NavigationView extends BaseView {

    void openProSelectedScreen();

    void openFilterScreen();

    void openServerListScreen();

    void openConnectionScreen();

    void showBannerScreen();

    void openSettingScreen();

    void shareAppLink();

    void showFeedbackDialog();

    void showSuccessFeedbackMessage();

    void showSupportUsDialog();

    void openRemoveAdScreen();

    void showUpdateMessage();
}
