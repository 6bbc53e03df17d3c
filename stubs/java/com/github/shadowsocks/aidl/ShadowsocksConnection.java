/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.aidl;

import android.app.Activity;
import android.content.Context;

import com.github.shadowsocks.Core;

import java.util.ArrayList;
import java.util.List;

/**
 * Links the owner to Core in the same process: connect calls onServiceConnected at once, where
 * shadowsocks-android binds the service and answers later. Each Core state change reaches only the
 * listeners added through startListeningForBandwidth.
 */
public class ShadowsocksConnection {

    /** What the connection tells its owner; every method has a default. */
    public interface Callback {
        default void stateChanged(int state) {
        }

        default void onServiceConnected(IShadowsocksService service) {
        }

        default void onServiceDisconnected() {
        }
    }

    public final IShadowsocksServiceCallback callback = new IShadowsocksServiceCallback() {
        @Override
        public void stateChanged(int state) {
            if (owner != null) {
                owner.stateChanged(state);
            }
        }
    };
    public IShadowsocksService service;
    public long bandwidthTimeout;
    private Callback owner;
    private final List<IShadowsocksServiceCallback> bandwidthListeners = new ArrayList<>();
    private final Runnable stateListener = () -> {
        for (IShadowsocksServiceCallback listener : new ArrayList<>(bandwidthListeners)) {
            listener.stateChanged(Core.getState());
        }
    };

    public void connect(Activity activity, Callback owner) {
        this.owner = owner;
        service = new IShadowsocksService() {
            @Override
            public int getState() {
                return Core.getState();
            }

            @Override
            public void startListeningForBandwidth(IShadowsocksServiceCallback listener, long timeout) {
                bandwidthListeners.add(listener);
            }

            @Override
            public void stopListeningForBandwidth(IShadowsocksServiceCallback listener) {
                bandwidthListeners.remove(listener);
            }
        };
        Core.addListener(stateListener);
        owner.onServiceConnected(service);
    }

    public void disconnect(Context context) {
        Core.removeListener(stateListener);
        if (owner != null) {
            owner.onServiceDisconnected();
        }
        bandwidthListeners.clear();
        service = null;
        owner = null;
    }
}
