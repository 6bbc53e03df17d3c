/*
 * Wires RemoveAdFragment into injection by declaring a fragment-scoped subcomponent over
 * RemoveAdModule and registering its builder under RemoveAdFragment.class.
 */
package com.example.tap2free.feature.naviagation;

import androidx.fragment.app.Fragment;

import com.example.tap2free.feature.removead.RemoveAdFragment;
import com.example.tap2free.feature.removead.RemoveAdModule;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindRemoveAdFragment.RemoveAdFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindRemoveAdFragment {
  private FragmentBuilder_BindRemoveAdFragment() {}

  /**
   * The class key ties this builder to RemoveAdFragment in the map a
   * DispatchingAndroidInjector<Fragment> consults, and without the entry no injector is found.
   */
  @Binds
  @IntoMap
  @ClassKey(RemoveAdFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(RemoveAdFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = RemoveAdModule.class)
  public interface RemoveAdFragmentSubcomponent extends AndroidInjector<RemoveAdFragment> {
    /**
     * Takes the fragment instance as its seed, then builds the subcomponent that injects it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<RemoveAdFragment> {}
  }
}
