/*
 * Exposes AppModule's DAO method as a Dagger factory. get() reads the database provider, asks the
 * module for its DAO and rejects null. The static proxy calls the module with a ready database.
 */
package com.example.tap2free.injection;

import com.example.tap2free.data.local.VpnDB;
import com.example.tap2free.data.local.VpnDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVpnDaoFactory implements Factory<VpnDao> {
  private final AppModule module;

  private final Provider<VpnDB> vpnDBProvider;

  public AppModule_ProvideVpnDaoFactory(AppModule module, Provider<VpnDB> vpnDBProvider) {
    this.module = module;
    this.vpnDBProvider = vpnDBProvider;
  }

  @Override
  public VpnDao get() {
    // Reading the database provider here is what opens or reuses the database before the DAO is
    // taken from it.
    return Preconditions.checkNotNull(
        module.provideVpnDao(vpnDBProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<VpnDao> create(AppModule module, Provider<VpnDB> vpnDBProvider) {
    return new AppModule_ProvideVpnDaoFactory(module, vpnDBProvider);
  }

  /** Proxies {@link AppModule#provideVpnDao(VpnDB)}. */
  public static VpnDao proxyProvideVpnDao(AppModule instance, VpnDB vpnDB) {
    return instance.provideVpnDao(vpnDB);
  }
}
