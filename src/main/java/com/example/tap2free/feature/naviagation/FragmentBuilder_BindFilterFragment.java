/*
 * Wires FilterFragment into injection through a fragment-scoped subcomponent over FilterModule,
 * registered in a factory map under FilterFragment.class.
 */
package com.example.tap2free.feature.naviagation;

import androidx.fragment.app.Fragment;

import com.example.tap2free.feature.filter.FilterFragment;
import com.example.tap2free.feature.filter.FilterModule;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindFilterFragment.FilterFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindFilterFragment {
  private FragmentBuilder_BindFilterFragment() {}

  /**
   * This map entry is what a DispatchingAndroidInjector<Fragment> finds for a FilterFragment, and
   * it yields one subcomponent, and one FilterPresenter, per fragment.
   */
  @Binds
  @IntoMap
  @ClassKey(FilterFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(FilterFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = FilterModule.class)
  public interface FilterFragmentSubcomponent extends AndroidInjector<FilterFragment> {
    /**
     * Seeded with the fragment instance before build, so the subcomponent can inject it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterFragment> {}
  }
}
