/*
 * Fills the activity and service injector fields of an App instance from two Dagger providers.
 * create builds an injector that holds both providers, and injectMembers then takes a value from
 * each provider and writes it straight into App's fields, so those fields must be reachable from
 * this package. The two static helpers each set one field from a provider passed in by the caller.
 */
package com.example.tap2free;

import android.app.Activity;
import android.app.Service;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class App_MembersInjector implements MembersInjector<App> {

    private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;
    private final Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider;

    public App_MembersInjector(Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
                               Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
        this.activityInjectorProvider = activityInjectorProvider;
        this.serviceInjectorProvider = serviceInjectorProvider;
    }

    public static MembersInjector<App> create(
            Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider,
            Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
        return new App_MembersInjector(activityInjectorProvider, serviceInjectorProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // A null instance fails at once with a clear message, before either provider is touched.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether the same injector object comes back
        // depends on how that provider is scoped.
        instance.activityInjector = activityInjectorProvider.get();
        instance.serviceInjector = serviceInjectorProvider.get();
    }

    public static void injectActivityInjector(App instance,
                                              Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
        instance.activityInjector = activityInjectorProvider.get();
    }

    public static void injectServiceInjector(App instance,
                                             Provider<DispatchingAndroidInjector<Service>> serviceInjectorProvider) {
        instance.serviceInjector = serviceInjectorProvider.get();
    }
}
