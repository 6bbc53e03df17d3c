/*
 * Registers the injector factory for OpenVPNService by binding a subcomponent builder into
 * Dagger's class-keyed map of service injector factories.
 */
package com.example.tap2free.injection;

import android.app.Service;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import de.blinkt.openvpn.core.OpenVPNService;

@Module(subcomponents = ServiceBuilder_BindOpenVpnService.OpenVPNServiceSubcomponent.class)
public abstract class ServiceBuilder_BindOpenVpnService {
  /**
   * The private constructor blocks instances; Dagger reads only the abstract bindings.
   */
  private ServiceBuilder_BindOpenVpnService() {}

  /**
   * The OpenVPNService class key is what lets Android injection find this builder for that
   * service.
   */
  @Binds
  @IntoMap
  @ClassKey(OpenVPNService.class)
  abstract AndroidInjector.Factory<? extends Service> bindAndroidInjectorFactory(OpenVPNServiceSubcomponent.Builder builder);

  @Subcomponent
  public interface OpenVPNServiceSubcomponent extends AndroidInjector<OpenVPNService> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<OpenVPNService> {}
  }
}
