/*
 * Fills a SettingFragment's presenter and context fields from two Dagger providers. injectMembers
 * sets both after a null check, while the two static helpers each set one field with no check.
 * Every call asks its provider again, so whether the fragment gets a shared or a fresh object
 * depends on how that provider was built.
 */
package com.example.tap2free.feature.settings;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingFragment_MembersInjector implements MembersInjector<SettingFragment> {
  private final Provider<SettingPresenter> presenterProvider;

  private final Provider<Context> contextProvider;

  public SettingFragment_MembersInjector(
      Provider<SettingPresenter> presenterProvider, Provider<Context> contextProvider) {
    this.presenterProvider = presenterProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SettingFragment> create(
      Provider<SettingPresenter> presenterProvider, Provider<Context> contextProvider) {
    return new SettingFragment_MembersInjector(presenterProvider, contextProvider);
  }

  @Override
  public void injectMembers(SettingFragment instance) {
    // A null fragment is rejected before either provider is asked, so no presenter or context is
    // requested for nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
    instance.context = contextProvider.get();
  }

  public static void injectPresenter(
      SettingFragment instance, Provider<SettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }

  public static void injectContext(SettingFragment instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }
}
