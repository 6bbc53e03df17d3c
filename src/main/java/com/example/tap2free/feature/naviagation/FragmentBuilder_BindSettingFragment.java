/*
 * Wires SettingFragment into injection through a fragment-scoped subcomponent over SettingModule,
 * with its builder registered in a factory map under SettingFragment.class.
 */
package com.example.tap2free.feature.naviagation;

import androidx.fragment.app.Fragment;

import com.example.tap2free.feature.settings.SettingFragment;
import com.example.tap2free.feature.settings.SettingModule;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindSettingFragment.SettingFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindSettingFragment {
  private FragmentBuilder_BindSettingFragment() {}

  /**
   * This class-keyed entry is what a DispatchingAndroidInjector<Fragment> uses to find the
   * SettingFragment injector, and without it injection fails.
   */
  @Binds
  @IntoMap
  @ClassKey(SettingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(SettingFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = SettingModule.class)
  public interface SettingFragmentSubcomponent extends AndroidInjector<SettingFragment> {
    /**
     * The fragment being injected is passed in as the seed instance before build.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<SettingFragment> {}
  }
}
