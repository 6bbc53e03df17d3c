/*
 * Dagger module that gives NavigationActivity a scoped subcomponent carrying FragmentBuilder and
 * NavigationModule, and registers its builder as the injector factory for that activity class.
 */
package com.example.tap2free.injection;

import android.app.Activity;

import com.example.tap2free.feature.naviagation.FragmentBuilder;
import com.example.tap2free.feature.naviagation.NavigationActivity;
import com.example.tap2free.feature.naviagation.NavigationModule;
import com.example.tap2free.injection.scope.ActivityScope;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

@Module(subcomponents = ActivityBuilder_BindNavigationActivity.NavigationActivitySubcomponent.class)
public abstract class ActivityBuilder_BindNavigationActivity {
  private ActivityBuilder_BindNavigationActivity() {}

  /**
   * Keyed by NavigationActivity's class, so Android injection of that activity goes through this
   * subcomponent.
   */
  @Binds
  @IntoMap
  @ClassKey(NavigationActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(NavigationActivitySubcomponent.Builder builder);

  /**
   * The scope and modules must match those declared in ActivityBuilder. Bindings from both modules
   * live once per NavigationActivity instance and can be seen by fragments contributed through
   * FragmentBuilder.
   */
  @ActivityScope
  @Subcomponent(modules = {FragmentBuilder.class, NavigationModule.class})
  public interface NavigationActivitySubcomponent extends AndroidInjector<NavigationActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<NavigationActivity> {}
  }
}
