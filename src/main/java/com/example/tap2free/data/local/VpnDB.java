package com.example.tap2free.data.local;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.example.tap2free.data.local.converter.SignalConverter;
import com.example.tap2free.data.local.converter.StatusConvector;
import com.example.tap2free.data.pojo.Server;

/**
 * Room generates the implementation and its one accessor for server rows.
 */
@Database(entities = Server.class, version = 2, exportSchema = false)
@TypeConverters({StatusConvector.class, SignalConverter.class})
public abstract class VpnDB extends RoomDatabase {
    public abstract VpnDao vpnDao();

    /**
     * The servers table only caches the server list, so a version 1 table is dropped and made
     * anew; the list is then fetched again because the table is empty.
     */
    public static final Migration MIGRATION_1_2 = new Migration(1, 2) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            database.execSQL("DROP TABLE IF EXISTS servers");
            database.execSQL("CREATE TABLE IF NOT EXISTS `servers` (`name` TEXT, `status` TEXT, `signal` TEXT, "
                    + "`flag_url` TEXT, `ip` TEXT NOT NULL, `map_url` TEXT, `ping` REAL NOT NULL, `country` TEXT, "
                    + "`type` INTEGER NOT NULL, `local` INTEGER NOT NULL, PRIMARY KEY(`ip`))");
        }
    };
}
