/*
 * Stand-in for ics-openvpn's OpenVPNService (not on Maven Central), with the app's injected
 * fields. No tunnel is made: it serves the remote API the dashboard binds, walks the connection
 * levels of a started profile, reports them and the session time through IOpenVPNStatusCallback
 * and VpnStatusProvider, ends a free session after six hours and answers clear_notification.
 */
package de.blinkt.openvpn.core;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;

import com.example.tap2free.SettingPreferences;
import com.example.tap2free.VpnStatusProvider;
import com.example.tap2free.data.pojo.Status;
import com.example.tap2free.data.repo.Repository;
import com.example.tap2free.feature.naviagation.NavigationActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import dagger.android.AndroidInjection;
import de.blinkt.openvpn.api.APIVpnProfile;
import de.blinkt.openvpn.api.IOpenVPNAPIService;
import de.blinkt.openvpn.api.IOpenVPNStatusCallback;
import io.reactivex.disposables.Disposable;

/**
 * Serves the OpenVPN remote API from one main-looper handler: starting a profile clears that
 * handler's queue, posts the connection levels 200 ms apart and, at LEVEL_CONNECTED, starts a
 * one-second tick, while stop and the free-session limit clear the queue again, so one session's
 * steps and tick run at a time. Unlike ics-openvpn, which parses the config, this stub only looks
 * for the text "remote ".
 */
public class OpenVPNService extends Service {

    public static final String CLEAR_NOTIFICATION = "clear_notification";
    static final int NOTIFICATION_ID = 1;
    static final long STEP_MS = 200;
    static final long TICK_MS = 1000;
    static final long FREE_SESSION_MS = 6 * 60 * 60 * 1000L;

    public Repository repository;
    public SettingPreferences settingPreferences;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> profiles = new HashMap<>();
    private final List<IOpenVPNStatusCallback> callbacks = new ArrayList<>();
    private String activeProfile;
    /** The packages the running session leaves out of the VPN: the app's saved VPN filter. */
    public Set<String> disallowedApps = new HashSet<>();
    private long connectedAt;
    private Disposable resetEvents;
    private final Runnable tick = this::tick;

    @Override
    public void onCreate() {
        AndroidInjection.inject(this);
        super.onCreate();
        resetEvents = VpnStatusProvider.subscribeResetTimeEvent().subscribe(reset -> connectedAt = System.currentTimeMillis());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        resetEvents.dispose();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && CLEAR_NOTIFICATION.equals(intent.getAction())) {
            getSystemService(NotificationManager.class).cancel(NOTIFICATION_ID);
        }
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return IOpenVPNAPIService.class.getName().equals(intent.getAction()) ? api : null;
    }

    private final IOpenVPNAPIService.Stub api = new IOpenVPNAPIService.Stub() {
        @Override
        public Intent prepare(String packageName) {
            // Always null in this stub, so no caller is ever asked to confirm access; ics-openvpn
            // returns a confirmation intent for a package it has not yet allowed.
            return null;
        }

        @Override
        public Intent prepareVPNService() {
            // Always null in this stub, unlike ics-openvpn, which returns Android's VPN permission
            // intent while the user has not yet granted that permission.
            return null;
        }

        @Override
        public void disconnect() {
            stop();
        }

        @Override
        public APIVpnProfile addNewVPNProfile(String name, boolean userEditable, String config) {
            String uuid = UUID.randomUUID().toString();
            profiles.put(uuid, config);
            return new APIVpnProfile(uuid, name, userEditable);
        }

        @Override
        public void startProfile(String profileUUID) throws RemoteException {
            if (!profiles.containsKey(profileUUID)) {
                throw new RemoteException("No profile " + profileUUID);
            }
            start(profileUUID);
        }

        @Override
        public void startVPN(String inlineConfig) {
            start(addNewVPNProfile("inline", false, inlineConfig).mUUID);
        }

        @Override
        public void registerStatusCallback(IOpenVPNStatusCallback callback) {
            callbacks.add(callback);
            report(VpnStatus.lastLevel);
        }
    };

    /**
     * Walks the connecting levels one step apart. A config without a remote server fails as
     * LEVEL_AUTH_FAILED.
     */
    private void start(String uuid) {
        handler.removeCallbacksAndMessages(null);
        activeProfile = uuid;
        disallowedApps = new HashSet<>(settingPreferences.filteredApps().getApps());
        boolean valid = profiles.get(uuid) != null && profiles.get(uuid).contains("remote ");
        ConnectionStatus[] steps = valid
                ? new ConnectionStatus[]{ConnectionStatus.LEVEL_START, ConnectionStatus.LEVEL_CONNECTING_NO_SERVER_REPLY_YET,
                ConnectionStatus.LEVEL_CONNECTING_SERVER_REPLIED, ConnectionStatus.LEVEL_CONNECTED}
                : new ConnectionStatus[]{ConnectionStatus.LEVEL_START, ConnectionStatus.LEVEL_AUTH_FAILED};
        for (int i = 0; i < steps.length; i++) {
            ConnectionStatus level = steps[i];
            handler.postDelayed(() -> {
                report(level);
                if (level == ConnectionStatus.LEVEL_CONNECTED) {
                    connectedAt = System.currentTimeMillis();
                    handler.postDelayed(tick, TICK_MS);
                }
            }, STEP_MS * (i + 1));
        }
    }

    private void stop() {
        handler.removeCallbacksAndMessages(null);
        activeProfile = null;
        report(ConnectionStatus.LEVEL_NOTCONNECTED);
    }

    private void tick() {
        long elapsed = System.currentTimeMillis() - connectedAt;
        for (IOpenVPNStatusCallback callback : callbacks) {
            try {
                callback.timeTick(elapsed);
            } catch (RemoteException ignored) {
            }
        }
        VpnStatusProvider.sendRestTime(elapsed);
        if (repository.loadSubscriptionStatus() != Status.PRO && elapsed >= FREE_SESSION_MS) {
            VpnStatusProvider.timerFinish();
            stop();
            if (settingPreferences.disconnectNotify()) {
                notifyDisconnected();
            }
        } else {
            handler.postDelayed(tick, TICK_MS);
        }
    }

    private void report(ConnectionStatus level) {
        VpnStatus.lastLevel = level;
        for (IOpenVPNStatusCallback callback : callbacks) {
            try {
                callback.newStatus(activeProfile, level.name(), "", level.name());
            } catch (RemoteException ignored) {
            }
        }
    }

    private void notifyDisconnected() {
        NotificationManager manager = getSystemService(NotificationManager.class);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("vpn", "VPN", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(this, "vpn");
        } else {
            builder = new Notification.Builder(this);
        }
        Intent open = new Intent(this, NavigationActivity.class).setAction("action_refresh_timer_notification");
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("VPN session ended")
                .setContentIntent(PendingIntent.getActivity(this, 0, open, PendingIntent.FLAG_IMMUTABLE))
                .setAutoCancel(true)
                .build());
    }
}
