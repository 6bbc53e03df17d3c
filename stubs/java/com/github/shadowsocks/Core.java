/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks;

import java.util.ArrayList;
import java.util.List;

/** The service state: 0 idle, 1 connecting, 2 connected, 4 stopped. */
public final class Core {
    public static final int IDLE = 0;
    public static final int CONNECTED = 2;
    public static final int STOPPED = 4;

    private static volatile int state = IDLE;
    private static volatile long selectedProfile = -1;
    private static final List<Runnable> listeners = new ArrayList<>();

    private Core() {
    }

    /** Readies the service for a start: a stopped service goes back to idle. */
    public static void prepare() {
        if (state == STOPPED) {
            setState(IDLE);
        }
    }

    public static void selectProfile(long id) {
        selectedProfile = id;
    }

    public static long selectedProfile() {
        return selectedProfile;
    }

    /** Starts the selected profile; false when there is none. */
    public static boolean startService() {
        if (selectedProfile < 0) {
            return false;
        }
        setState(CONNECTED);
        return true;
    }

    public static void stopService() {
        setState(STOPPED);
    }

    public static int getState() {
        return state;
    }

    public static void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public static void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private static void setState(int newState) {
        state = newState;
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
