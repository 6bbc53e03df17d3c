package com.example.tap2free.injection;

import android.app.Activity;

import com.example.tap2free.feature.country.CountryActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the country activity's subcomponent builder in the activity injector map.
 */
@Module(subcomponents = ActivityBuilder_BindCountryActivity.CountryActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCountryActivity {
  /**
   * Cannot be instantiated; it holds only abstract bindings.
   */
  private ActivityBuilder_BindCountryActivity() {}

  /**
   * Keyed by CountryActivity.class, so the map lookup for that activity returns this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(CountryActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CountryActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CountryActivitySubcomponent extends AndroidInjector<CountryActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CountryActivity> {}
  }
}
