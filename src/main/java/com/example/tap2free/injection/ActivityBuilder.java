/*
 * Dagger module that lists which activities can receive Android injection, with one subcomponent
 * per abstract method. Only NavigationActivity is scoped and brings FragmentBuilder and
 * NavigationModule, so their fragment and navigation bindings exist only inside that activity's
 * subcomponent. The other four activities get subcomponents with no extra modules.
 */
package com.example.tap2free.injection;

import com.example.tap2free.feature.banner.BannerActivity;
import com.example.tap2free.feature.countries.CountriesActivity;
import com.example.tap2free.feature.country.CountryActivity;
import com.example.tap2free.feature.naviagation.FragmentBuilder;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.feature.naviagation.NavigationModule;
import com.example.tap2free.feature.splash.SplashActivity;
import com.example.tap2free.injection.scope.ActivityScope;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

@Module
public abstract class ActivityBuilder {

    /**
     * ActivityScope here lets scoped bindings from the two listed modules live once per
     * NavigationActivity.
     */
    @ActivityScope
    @ContributesAndroidInjector(modules = {
            FragmentBuilder.class,
            NavigationModule.class})
    abstract NavigationActivity bindNavigationActivity();

    @ContributesAndroidInjector
    abstract SplashActivity bindSplashActivity();

    @ContributesAndroidInjector
    abstract BannerActivity bindBannerActivity();

    @ContributesAndroidInjector
    abstract CountryActivity bindCountryActivity();

    @ContributesAndroidInjector
    abstract CountriesActivity bindCountriesActivity();
}
