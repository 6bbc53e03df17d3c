/*
 * Implements the VpnDB database declared elsewhere. Opening it builds a callback object whose
 * methods create, drop and check the servers table, and hands that object with the context and
 * config.b to config.c, returning what that factory builds. The schema written here has twelve
 * columns, including position and position_ss, with ip as the primary key, and the check in g
 * compares the live table against that same twelve-column layout. The ServerDao is built once on
 * first use and shared across threads.
 */
package com.example.tap2free.data.local;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.server.dao.ServerDao;
import dao.ServerDao_Impl;

import m6.d_2;

import q1.i_2;
import q1.q_2;

import ra.h_2;

@SuppressWarnings("unchecked")
public final class VpnDB_Impl extends VpnDB {
    /**
     * Written only under the lock in getServerDao; volatile so a thread that reads it without the
     * lock sees a fully built object.
     */
    public volatile ServerDao_Impl serverDao;

    @Override
    public u1.c_2 e(q1.b_2 config) {
        // The first string after the callback is the same hash that a writes into
        // room_master_table.
        final q_2 q2 = new q_2(config, new q_2.a_2(6) {
            @Override
            public void c(v1.c_2 db) {
                // f may be null, so every loop over it is guarded; c and b only call getClass on
                // each element, while d passes the opened db to each element's a.
                if (f != null) {
                    int _size = f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        f.get(_i).getClass();
                    }
                }
            }

            @Override
            public void d(v1.c_2 db) {
                // a_5 and k receive the db before the loop over f, so those callbacks run after
                // both steps.
                a_5 = db;
                k(db);
                if (f != null) {
                    int _size = f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        f.get(_i).a(db);
                    }
                }
            }

            @Override
            public void b(v1.c_2 db) {
                // Only the servers table is dropped; room_master_table stays.
                db.l("DROP TABLE IF EXISTS `servers`");
                if (f != null) {
                    int _size = f.size();
                    for (int _i = 0; _i < _size; _i++) {
                        f.get(_i).getClass();
                    }
                }
            }

            @Override
            public void a(v1.c_2 db) {
                // Unlike the version 2 migration in VpnDB, this table also has position and
                // position_ss, both NOT NULL with no default.
                db.l("CREATE TABLE IF NOT EXISTS `servers` (`name` TEXT, `status` TEXT, `signal` TEXT, `flag_url` TEXT, `ip` TEXT NOT NULL, `map_url` TEXT, `ping` REAL NOT NULL, `country` TEXT, `type` INTEGER NOT NULL, `local` INTEGER NOT NULL, `position` INTEGER NOT NULL, `position_ss` INTEGER NOT NULL, PRIMARY KEY(`ip`))");
                db.l("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE at the fixed id keeps a single row, so reopening rewrites the
                // same hash rather than adding rows.
                db.l("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f39ebe3ee371f53d1c39522a343404fe')");
            }

            @Override
            public void e() {
            }

            @Override
            public void f(v1.c_2 db) {
                d_2.s(db);
            }

            @Override
            public q_2.b_2 g(v1.c_2 db) {
                // Built by hand to match the CREATE statement: twelve entries with the same types
                // and NOT NULL columns, and only ip, the PRIMARY KEY column, gets 1 as its first
                // argument.
                final HashMap<String, s1.a_2.a_3> _columnsServers = new HashMap<String, s1.a_2.a_3>(12);
                _columnsServers.put("name", new s1.a_2.a_3(0, "name", "TEXT", null, false, 1));
                _columnsServers.put("status", new s1.a_2.a_3(0, "status", "TEXT", null, false, 1));
                _columnsServers.put("signal", new s1.a_2.a_3(0, "signal", "TEXT", null, false, 1));
                _columnsServers.put("flag_url", new s1.a_2.a_3(0, "flag_url", "TEXT", null, false, 1));
                _columnsServers.put("ip", new s1.a_2.a_3(1, "ip", "TEXT", null, true, 1));
                _columnsServers.put("map_url", new s1.a_2.a_3(0, "map_url", "TEXT", null, false, 1));
                _columnsServers.put("ping", new s1.a_2.a_3(0, "ping", "REAL", null, true, 1));
                _columnsServers.put("country", new s1.a_2.a_3(0, "country", "TEXT", null, false, 1));
                _columnsServers.put("type", new s1.a_2.a_3(0, "type", "INTEGER", null, true, 1));
                _columnsServers.put("local", new s1.a_2.a_3(0, "local", "INTEGER", null, true, 1));
                _columnsServers.put("position", new s1.a_2.a_3(0, "position", "INTEGER", null, true, 1));
                _columnsServers.put("position_ss", new s1.a_2.a_3(0, "position_ss", "INTEGER", null, true, 1));
                // No foreign keys or indices are expected, so both sets are empty.
                final HashSet _foreignKeysServers = new HashSet<>(0);
                final HashSet _indicesServers = new HashSet<>(0);
                final s1.a_2 _infoServers = new s1.a_2("servers", _columnsServers, _foreignKeysServers, _indicesServers);
                final s1.a_2 _existingServers = s1.a_2.a(db, "servers");
                // If the expected and found descriptions are unequal, the result carries false and
                // a message showing both; otherwise it carries true and no message.
                if (!_infoServers.equals(_existingServers)) {
                    return new q_2.b_2(false, "servers(com.example.tap2free.data.pojo.Server).\n"
                            + " Expected:\n" + _infoServers + "\n"
                            + " Found:\n" + _existingServers);
                }
                return new q_2.b_2(true, null);
            }
        }, "f39ebe3ee371f53d1c39522a343404fe", "2071b14a673abba51e654022a2db4f51");
        final Context context = config.a;
        h_2.f(context, "context");
        final u1.c_2.b_2 _sqliteConfig = new u1.c_2.b_2(context, config.b, q2, false, false);
        final u1.c_2 _db = config.c.a(_sqliteConfig);
        return _db;
    }

    @Override
    public i_2 d() {
        // There are no shadow tables or views, so both maps are empty and servers is the only
        // table named.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        return new i_2(this, _shadowTablesMap, _viewTables, "servers");
    }

    @Override
    public List<r1.a_2> f(LinkedHashMap autoMigrationSpecsMap) {
        // There are no auto-migrations, so this returns an empty list and ignores the map.
        return Arrays.asList(new r1.a_2[0]);
    }

    @Override
    public Set<Class<? extends d2.b_2>> h() {
        // A new empty set is returned on each call.
        final HashSet<Class<? extends d2.b_2>> _autoMigrationSpecs = new HashSet<Class<? extends d2.b_2>>();
        return _autoMigrationSpecs;
    }

    @Override
    public Map<Class<?>, List<Class<?>>> i() {
        // ServerDao maps to an empty list, so no converter classes are listed for it.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(ServerDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public ServerDao getServerDao() {
        // Double-checked locking: once the field is set, the lock is skipped, and the second null
        // check inside the lock stops two racing threads from each building a ServerDao_Impl.
        if (serverDao != null) {
            return serverDao;
        } else {
            synchronized(this) {
                if(serverDao == null) {
                    serverDao = new ServerDao_Impl(this);
                }
                return serverDao;
            }
        }
    }
}
