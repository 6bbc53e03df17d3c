package com.example.tap2free.feature.dashboard;

import app.crash.CrashReporter;
import app.dashboard.listeners.DashboardPresenter;
import app.data.PreferenceStore;
import app.log.AppLogHolder;
import app.vpn.VpnState;

import android.view.View;

import com.example.tap2free.App;
import com.example.tap2free.R;
import com.example.tap2free.data.pojo.AdSettings;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Status;

/**
 * Action 0 starts a connection. Every other action only checks whether the first protocol option
 * is enabled.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardFragment fragment;

    public DashboardClickListener(DashboardFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                DashboardFragment frag = fragment;
                // The placeholder and connect button are hidden and connecting is set before any
                // presenter work, so the UI already shows progress.
                frag.placeholderView.setVisibility(View.INVISIBLE);
                if (frag.flConnect != null) {
                    frag.flConnect.setVisibility(View.GONE);
                }
                frag.connecting = true;

                DashboardPresenter presenter = frag.presenter;
                AppLogHolder.instance.trace("DashboardPresenterImpl");
                CrashReporter.init();

                // When ads are disabled, server selection and connecting are skipped, but the
                // views are still refreshed below.
                if (!App.adsDisabled) {
                    boolean isPro = presenter.connectionRepository.statusProvider.getStatus() == Status.PRO;
                    PreferenceStore prefsStore = presenter.preferences;
                    boolean isFreeSubtype = prefsStore.isFreeSubtype();
                    // Pro settings for the selected country are used when VpnState is enabled.
                    // Otherwise the free settings are used.
                    AdSettings adSettings = VpnState.isEnabled()
                            ? prefsStore.getProSettings(presenter.selectedCountry)
                            : prefsStore.getFreeSettings();

                    // Missing settings are handled like a missing server. The saved config is
                    // cleared, a retry message is shown and the servers are restored.
                    if (adSettings == null) {
                        DashboardFragment dashboard = (DashboardFragment) presenter.view;
                        VpnState.saveString(dashboard.requireContext(), "keyActiveServerConfig", "");
                        dashboard.showMessageRes(R.string.try_again_later);
                        presenter.restoreServers();
                    } else {
                        Server server;
                        // With no hidden servers, the server is found by the name stored in the
                        // settings. The free subtype and pro status pick which field is used.
                        if (presenter.hiddenServers.isEmpty()) {
                            String serverName;
                            if (isPro) {
                                serverName = isFreeSubtype ? adSettings.getLocalProIp() : adSettings.getSsLocalProIp();
                            } else {
                                serverName = isFreeSubtype ? adSettings.getLocalIp() : adSettings.getSsLocalIp();
                            }
                            server = presenter.selectServerByName(serverName);
                        } else {
                            server = isPro
                                    ? VpnState.pickProServer(presenter.servers)
                                    : VpnState.pickFreeServer(presenter.servers);
                        }
                        // selectedServer is assigned even when null. Later readers must handle
                        // that.
                        presenter.selectedServer = server;
                        if (server != null) {
                            // The chosen server leaves the visible list before connecting, and the
                            // auto-connect flag is cleared.
                            presenter.visibleServers.remove(server);
                            App.autoConnectPending = false;
                            presenter.setSelectedServer(server);
                            presenter.connectToServer(server);
                        } else {
                            DashboardFragment dashboard = (DashboardFragment) presenter.view;
                            VpnState.saveString(dashboard.requireContext(), "keyActiveServerConfig", "");
                            dashboard.showMessageRes(R.string.try_again_later);
                            presenter.restoreServers();
                        }
                    }
                }

                DashboardFragment targetFrag = fragment;
                targetFrag.updateViews();
                targetFrag.refreshState();
                if (targetFrag.flDisconnect != null) {
                    targetFrag.flDisconnect.requestFocus();
                }
                // Ads are loaded only when VpnState is enabled on a large screen. Both branches
                // end the click.
                if (VpnState.isEnabled() && VpnState.isLargeScreen(targetFrag.appContext)) {
                    targetFrag.loadAds();
                    return;
                }
                return;
            }
            default: {
                DashboardFragment radarFrag = fragment;
                // The first child of rgProtocol must exist, or this throws.
                if (!radarFrag.rgProtocol.getChildAt(0).isEnabled()) {
                    radarFrag.showMessage(radarFrag.getString(R.string.pro_disabled));
                    return;
                }
                return;
            }
        }
    }
}
