package com.example.tap2free.feature.filter;

import com.example.tap2free.feature.base.BaseView;

import java.util.ArrayList;

/**
 * The filter screen: it receives the installed apps to list.
 */
public interface FilterView extends BaseView {
    void addApps(ArrayList installedApps);
}
