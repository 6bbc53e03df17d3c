/*
 * Stand-in for shadowsocks-android (not on Maven Central): the profile store and service
 * connection the dashboard calls, in-process and without a tunnel. Only the members the app calls.
 */
package com.github.shadowsocks.database;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public final class PrivateDatabase {

    private static final ProfileDao PROFILE_DAO = new ProfileDao();

    private PrivateDatabase() {
    }

    public static ProfileDao profileDao() {
        return PROFILE_DAO;
    }

    /** The stored profiles, in memory. */
    public static final class ProfileDao {
        private final List<Profile> profiles = new ArrayList<>();
        private long nextId = 1;

        public synchronized void deleteAll() throws SQLException {
            profiles.clear();
        }

        /** The user order after the last stored profile, or null when there is none. */
        public synchronized Long nextOrder() throws SQLException {
            long max = -1;
            for (Profile profile : profiles) {
                max = Math.max(max, profile.userOrder);
            }
            return profiles.isEmpty() ? null : max + 1;
        }

        /** Stores the profile and returns its new id. */
        public synchronized long create(Profile profile) throws SQLException {
            profile.id = nextId++;
            profiles.add(profile);
            return profile.id;
        }

        public synchronized Profile get(long id) {
            for (Profile profile : profiles) {
                if (profile.id == id) {
                    return profile;
                }
            }
            return null;
        }
    }
}
