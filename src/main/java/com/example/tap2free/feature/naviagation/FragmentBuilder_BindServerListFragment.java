/*
 * Wires ServerListFragment into injection by declaring a fragment-scoped subcomponent over
 * ServerListModule and placing its builder into a factory map keyed by ServerListFragment.class.
 */
package com.example.tap2free.feature.naviagation;

import androidx.fragment.app.Fragment;

import com.example.tap2free.feature.serverlist.ServerListFragment;
import com.example.tap2free.feature.serverlist.ServerListModule;
import com.example.tap2free.injection.scope.FragmentScope;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FragmentBuilder_BindServerListFragment.ServerListFragmentSubcomponent.class)
public abstract class FragmentBuilder_BindServerListFragment {
  private FragmentBuilder_BindServerListFragment() {}

  /**
   * A DispatchingAndroidInjector<Fragment> resolves a ServerListFragment through this class-keyed
   * entry, and removing it leaves that fragment without an injector.
   */
  @Binds
  @IntoMap
  @ClassKey(ServerListFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ServerListFragmentSubcomponent.Builder builder);

  @FragmentScope
  @Subcomponent(modules = ServerListModule.class)
  public interface ServerListFragmentSubcomponent extends AndroidInjector<ServerListFragment> {
    /**
     * Receives the fragment as its seed instance before building the subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ServerListFragment> {}
  }
}
