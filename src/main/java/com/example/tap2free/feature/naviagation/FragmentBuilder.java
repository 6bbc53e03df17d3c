/*
 * Declares each fragment that takes injection, paired with the module that supplies its bindings.
 * Each abstract method becomes, through @ContributesAndroidInjector, a @FragmentScope subcomponent
 * whose builder is registered under the fragment's class. A DispatchingAndroidInjector<Fragment>
 * can then inject any of these fragments. Scoped bindings such as FilterModule's presenter live
 * once per fragment component. Adding a fragment means adding a method here with its module;
 * without one, injecting that fragment finds no factory.
 */
package com.example.tap2free.feature.naviagation;

import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.dashboard.DashboardModule;
import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.filter.FilterModule;
import com.example.tap2free.feature.removead.RemoveAdFragment;
import com.example.tap2free.feature.removead.RemoveAdModule;
import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.example.tap2free.feature.serverlist.ServerListModule;
import com.example.tap2free.feature.settings.SettingFragment;
import com.example.tap2free.feature.settings.SettingModule;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.android.ContributesAndroidInjector;

@dagger.Module
public abstract class FragmentBuilder {
    @FragmentScope
    @ContributesAndroidInjector(modules = DashboardModule.class)
    abstract DashboardFragment bindDashboardFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = RemoveAdModule.class)
    abstract RemoveAdFragment bindRemoveAdFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = ServerListModule.class)
    abstract ServerListFragment bindServerListFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = FilterModule.class)
    abstract FilterFragment bindFilterFragment();

    @FragmentScope
    @ContributesAndroidInjector(modules = SettingModule.class)
    abstract SettingFragment bindSettingFragment();
}
