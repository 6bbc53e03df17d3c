/*
 * Dagger module that requests a generated injector for OpenVPNService, letting that service
 * receive dependencies.
 */
package com.example.tap2free.injection;

import dagger.Module;
import dagger.android.ContributesAndroidInjector;

import de.blinkt.openvpn.core.OpenVPNService;

@Module
public abstract class ServiceBuilder {

    @ContributesAndroidInjector
    abstract OpenVPNService bindOpenVpnService();
}
