/*
 * Dagger members injector that fills the repository and settingPreferences fields of an
 * OpenVPNService from two providers. injectMembers calls get() on each stored provider every time
 * it runs. The static inject methods do the same for a single field with a provider passed in, so
 * fields can be injected one at a time.
 */
package de.blinkt.openvpn.core;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.data.repo.Repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OpenVPNService_MembersInjector implements MembersInjector<OpenVPNService> {
    private final Provider<Repository> repositoryProvider;
    private final Provider<SettingPreferences> settingPreferencesProvider;

    public OpenVPNService_MembersInjector(Provider<Repository> repositoryProvider, Provider<SettingPreferences> settingPreferencesProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingPreferencesProvider = settingPreferencesProvider;
    }

    public static MembersInjector<OpenVPNService> create(Provider<Repository> repositoryProvider, Provider<SettingPreferences> settingPreferencesProvider) {
        return new OpenVPNService_MembersInjector(repositoryProvider, settingPreferencesProvider);
    }

    public static void injectRepository(OpenVPNService openVPNService, Provider<Repository> provider) {
        openVPNService.repository = provider.get();
    }

    public static void injectSettingPreferences(OpenVPNService openVPNService, Provider<SettingPreferences> provider) {
        openVPNService.settingPreferences = provider.get();
    }

    @Override
    public void injectMembers(OpenVPNService openVPNService) {
        // A null target fails at once with an explicit message instead of failing later on a field
        // write.
        if (openVPNService == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        openVPNService.repository = this.repositoryProvider.get();
        openVPNService.settingPreferences = this.settingPreferencesProvider.get();
    }
}
