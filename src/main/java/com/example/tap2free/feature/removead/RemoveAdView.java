/*
 * View contract for the remove-ad screen, which receives the count of non-free servers.
 */
package com.example.tap2free.feature.removead;

import com.example.tap2free.feature.base.BaseView;

public interface RemoveAdView extends BaseView {
    void showPrivateServersAmount(Integer amount);
}
