/*
 * Supplies the Context binding by passing the Application from its provider to the module's
 * provideContext. get rejects a null result with a NullPointerException carrying the message
 * shown, while the static proxy calls the module directly and skips that check.
 */
package com.example.tap2free.injection;

import android.app.Application;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each get calls the module again; this class does no caching of its own.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  private final AppModule module;

  /**
   * Resolved again on every get, so whether the same Application comes back depends on that
   * provider's own scope.
   */
  private final Provider<Application> applicationProvider;

  public AppModule_ProvideContextFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Context get() {
    // A fresh call to the module each time; any single-instance behaviour has to come from scoping
    // outside this class.
    return Preconditions.checkNotNull(
        module.provideContext(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry the component uses to wire this factory to its module and Application provider.
   */
  public static Factory<Context> create(AppModule module, Provider<Application> applicationProvider) {
    return new AppModule_ProvideContextFactory(module, applicationProvider);
  }

  /** Proxies {@link AppModule#provideContext(Application)}. */
  public static Context proxyProvideContext(AppModule instance, Application application) {
    // Returns the module's value as is, with no null check.
    return instance.provideContext(application);
  }
}
