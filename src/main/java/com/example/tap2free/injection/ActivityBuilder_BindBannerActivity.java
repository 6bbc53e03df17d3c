/*
 * Dagger module that gives BannerActivity its own subcomponent and registers that subcomponent's
 * builder as the injector factory for the BannerActivity class.
 */
package com.example.tap2free.injection;

import android.app.Activity;

import com.example.tap2free.feature.banner.BannerActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindBannerActivity.BannerActivitySubcomponent.class)
public abstract class ActivityBuilder_BindBannerActivity {
  private ActivityBuilder_BindBannerActivity() {}

  /**
   * The builder goes into the injector-factory map keyed by BannerActivity's class, which is how
   * Dagger's Android injector finds the right factory for an activity instance.
   */
  @Binds
  @IntoMap
  @ClassKey(BannerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BannerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BannerActivitySubcomponent extends AndroidInjector<BannerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BannerActivity> {}
  }
}
