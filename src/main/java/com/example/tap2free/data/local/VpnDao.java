/*
 * Reads and writes the servers table: rows are inserted in bulk, read by one or two type values,
 * deleted by type, and a single column is updated for the row with a given ip.
 */
package com.example.tap2free.data.local;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Signal;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

/**
 * Room DAO over the servers table; VpnDao_Impl holds the same statements.
 */
@Dao
public interface VpnDao {

    /**
     * A row that clashes with an existing key replaces it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(List<Server> items);

    /**
     * Room's Flowable emits again whenever the servers table changes; loadServersSingle runs the
     * same query once.
     */
    @Query("Select * FROM servers WHERE type=:one OR type=:two")
    Flowable<List<Server>> loadServers(int one, int two);

    @Query("Select * FROM servers WHERE type=:one")
    Single<List<Server>> loadServersByType(int one);

    @Query("Select * FROM servers WHERE type=:one OR type=:two")
    Single<List<Server>> loadServersSingle(int one, int two);

    @Query("DELETE FROM servers WHERE type=:type")
    void removeServersByType(int type);

    /**
     * The Signal is stored through a type converter; if no row has this ip, nothing changes.
     */
    @Query("UPDATE servers SET signal=:sig WHERE ip = :ip")
    void update(Signal sig, String ip);

    @Query("UPDATE servers SET ping=:ping WHERE ip = :ip")
    void updatePing(float ping, String ip);

    @Query("UPDATE servers SET type=:type WHERE ip = :ip")
    void updateType(int type, String ip);
}
