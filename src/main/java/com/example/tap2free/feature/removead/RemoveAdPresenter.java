/*
 * Presenter type for the remove-ad screen, adding nothing to Presenter<RemoveAdView>.
 */
package com.example.tap2free.feature.removead;

import com.example.tap2free.feature.base.Presenter;

public interface RemoveAdPresenter extends Presenter<RemoveAdView> {

}
