package com.example.tap2free.injection;

import android.app.Activity;

import com.example.tap2free.feature.countries.CountriesActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.multibindings.ClassKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

/**
 * Registers the countries activity's subcomponent builder in the activity injector map.
 */
@Module(subcomponents = ActivityBuilder_BindCountriesActivity.CountriesActivitySubcomponent.class)
public abstract class ActivityBuilder_BindCountriesActivity {
  /**
   * Cannot be instantiated; it holds only abstract bindings.
   */
  private ActivityBuilder_BindCountriesActivity() {}

  /**
   * Keyed by CountriesActivity.class, so the map lookup for that activity returns this builder.
   */
  @Binds
  @IntoMap
  @ClassKey(CountriesActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(CountriesActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface CountriesActivitySubcomponent extends AndroidInjector<CountriesActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CountriesActivity> {}
  }
}
