/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.database;

public final class ProfileManager {
    private ProfileManager() {
    }

    /** The profile store is ready before a profile is written to it. */
    public static void ensureInitialized() {
        PrivateDatabase.profileDao();
    }
}
