/*
 * Wires DashboardFragment into injection by declaring a fragment-scoped subcomponent over
 * DashboardModule and putting its builder into a factory map keyed by DashboardFragment.class.
 */
package com.example.tap2free.feature.naviagation;

import androidx.fragment.app.Fragment;

import com.example.tap2free.feature.dashboard.DashboardFragment;
import com.example.tap2free.feature.dashboard.DashboardModule;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindDashboardFragment.DashboardFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindDashboardFragment {
  private FragmentBuilder_BindDashboardFragment() {}

  /**
   * A DispatchingAndroidInjector<Fragment> looks up this map entry by the fragment's class, and
   * without it injecting a DashboardFragment fails.
   */
  @Binds
  @IntoMap
  @ClassKey(DashboardFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DashboardFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = DashboardModule.class)
  public interface DashboardFragmentSubcomponent extends AndroidInjector<DashboardFragment> {
    /**
     * The builder takes the fragment being injected as its seed instance, then builds the
     * subcomponent that fills it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DashboardFragment> {}
  }
}
