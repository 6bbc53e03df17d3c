/*
 * Adapts NavigationModule.provideContext to a Factory: get() takes the activity from its provider
 * and returns it as a Context, rejecting null.
 */
package com.example.tap2free.feature.naviagation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideContextFactory implements Factory<Context> {
  private final NavigationModule module;

  private final Provider<NavigationActivity> activityProvider;

  public NavigationModule_ProvideContextFactory(NavigationModule module,
      Provider<NavigationActivity> activityProvider) {
    this.module = module;
    this.activityProvider = activityProvider;
  }

  /**
   * A null from the module becomes a NullPointerException with the message below, raised at lookup
   * rather than at first use.
   */
  @Override
  public Context get() {
    return Preconditions.checkNotNull(
        module.provideContext(activityProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(NavigationModule module,
      Provider<NavigationActivity> activityProvider) {
    return new NavigationModule_ProvideContextFactory(module, activityProvider);
  }

  /**
   * A direct call for callers that already hold the activity, with no null check.
   */
  public static Context proxyProvideContext(NavigationModule module,
      NavigationActivity activity) {
    return module.provideContext(activity);
  }
}
