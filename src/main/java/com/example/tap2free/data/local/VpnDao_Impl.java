/*
 * Reads and writes rows of the servers table as Server objects: on the way in, each Server field
 * becomes a numbered statement argument, and on the way out, each cursor column goes back through
 * a setter. One insert adapter and four reusable statements are built once in the constructor
 * against the shared __db and kept for the object's life. Each write runs inside a transaction
 * that is marked successful only after its statement runs and is ended in a finally block. The
 * three loads only bind their arguments and build a Callable; the query itself runs inside call(),
 * which maps every row the same way. Status and Signal are stored as strings through
 * StatusConvector and SignalConverter.
 */
package com.example.tap2free.data.local;

import android.database.Cursor;

import androidx.room.b1.b;
import androidx.room.b1.c;
import androidx.room.f0;
import androidx.room.r0;
import androidx.room.u0;
import androidx.room.v0;
import androidx.room.y0;

import com.example.tap2free.data.local.converter.SignalConverter;
import com.example.tap2free.data.local.converter.StatusConvector;
import com.example.tap2free.data.pojo.Server;
import com.example.tap2free.data.pojo.Signal;
import com.example.tap2free.data.pojo.Status;

import f.q.a.f_2;

import i.a.d_2;
import i.a.p_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class VpnDao_Impl implements VpnDao {
  /**
   * The database that every adapter and statement below is bound to; all transaction calls go
   * through it.
   */
  private final r0 __db;

  /**
   * Insert adapter whose bind fills the ten placeholders of its INSERT in column order.
   */
  private final f0<Server> __insertionAdapterOfServer;

  /**
   * Each of these statements is acquired before use and released after, so one instance per query
   * serves every call.
   */
  private final y0 __preparedStmtOfRemoveServersByType;

  private final y0 __preparedStmtOfUpdate;

  private final y0 __preparedStmtOfUpdatePing;

  private final y0 __preparedStmtOfUpdateType;

  public VpnDao_Impl(r0 __db) {
    this.__db = __db;
    this.__insertionAdapterOfServer = new f0<Server>(__db) {
      @Override
      public String createQuery() {
        // With SQLite INSERT OR REPLACE, a row that clashes with an existing unique key is
        // replaced by the new one instead of failing the insert. The placeholder order here must
        // match the index numbers used in bind.
        return "INSERT OR REPLACE INTO `servers` (`name`,`status`,`signal`,`flag_url`,`ip`,`map_url`,`ping`,`country`,`type`,`local`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(f_2 stmt, Server value) {
        // Each nullable field is checked first and sent down the n7 path when null, otherwise
        // through Q1 at the same index; for example, a Server with a null name and a null flag URL
        // uses n7 at 1 and 4.
        if (value.getName() == null) {
          stmt.n7(1);
        } else {
          stmt.Q1(1, value.getName());
        }
        // Status is stored as the converter's string, not as the enum; if the converter gives
        // null, index 2 takes the n7 path.
        final String _tmp = StatusConvector.fromObject(value.getStatus());
        if (_tmp == null) {
          stmt.n7(2);
        } else {
          stmt.Q1(2, _tmp);
        }
        final String _tmp_1 = SignalConverter.fromObject(value.getSignal());
        if (_tmp_1 == null) {
          stmt.n7(3);
        } else {
          stmt.Q1(3, _tmp_1);
        }
        if (value.getFlagUrl() == null) {
          stmt.n7(4);
        } else {
          stmt.Q1(4, value.getFlagUrl());
        }
        if (value.getIp() == null) {
          stmt.n7(5);
        } else {
          stmt.Q1(5, value.getIp());
        }
        if (value.getMapUrl() == null) {
          stmt.n7(6);
        } else {
          stmt.Q1(6, value.getMapUrl());
        }
        // ping, type and local are primitives, so they are bound with no null check: ping with M2
        // at 7, type and local with j4 at 9 and 10.
        stmt.M2(7, value.getPing());
        if (value.getCountry() == null) {
          stmt.n7(8);
        } else {
          stmt.Q1(8, value.getCountry());
        }
        stmt.j4(9, value.getType());
        stmt.j4(10, value.getLocal());
      }
    };
    // Deletes every row whose type equals the bound value.
    this.__preparedStmtOfRemoveServersByType = new y0(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM servers WHERE type=?";
        return _query;
      }
    };
    // Despite the field name, this statement changes only the signal column of rows whose ip
    // matches.
    this.__preparedStmtOfUpdate = new y0(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE servers SET signal=? WHERE ip = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePing = new y0(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE servers SET ping=? WHERE ip = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdateType = new y0(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE servers SET type=? WHERE ip = ?";
        return _query;
      }
    };
  }

  /**
   * Both converters are called as static methods in this class, and this reports an empty list of
   * converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insert(final List<Server> items) {
    // The whole list is written inside one transaction. If any item throws,
    // setTransactionSuccessful is skipped before endTransaction, so none of the items are kept.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServer.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public d_2<List<Server>> loadServers(int one, int two) {
    // Matches rows whose type equals either argument. loadServers(0, 1) returns the type 0 and
    // type 1 rows, while passing the same value twice, such as (2, 2), gives the same rows as
    // loadServersByType(2).
    final String _sql = "Select * FROM servers WHERE type=? OR type=?";
    final u0 _statement = u0.c(_sql, 2);
    _statement.j4(1, one);
    _statement.j4(2, two);
    // Unlike the other two loads, this one passes __db, false and the table name "servers" to v0.a
    // along with the Callable.
    return v0.a(__db, false, new String[]{"servers"}, new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        // Each run of call() opens a fresh cursor over the same bound statement and closes it in
        // finally, so a throw while mapping still closes it.
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, and reused for every
          // row, so the mapping does not depend on the table's column order.
          final int _cursorIndexOfName = b.e(_cursor, "name");
          final int _cursorIndexOfStatus = b.e(_cursor, "status");
          final int _cursorIndexOfSignal = b.e(_cursor, "signal");
          final int _cursorIndexOfFlagUrl = b.e(_cursor, "flag_url");
          final int _cursorIndexOfIp = b.e(_cursor, "ip");
          final int _cursorIndexOfMapUrl = b.e(_cursor, "map_url");
          final int _cursorIndexOfPing = b.e(_cursor, "ping");
          final int _cursorIndexOfCountry = b.e(_cursor, "country");
          final int _cursorIndexOfType = b.e(_cursor, "type");
          final int _cursorIndexOfLocal = b.e(_cursor, "local");
          // The list is sized from the row count; no matching rows gives an empty list, not null.
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Server _item;
            _item = new Server();
            final String _tmpName;
            // Text columns are read only when not SQL NULL, so a missing value stays null on the
            // Server.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Status _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            // The stored string goes back through the converter used on insert; a NULL column
            // passes null to fromString.
            _tmpStatus = StatusConvector.fromString(_tmp);
            _item.setStatus(_tmpStatus);
            final Signal _tmpSignal;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSignal)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSignal);
            }
            _tmpSignal = SignalConverter.fromString(_tmp_1);
            _item.setSignal(_tmpSignal);
            final String _tmpFlagUrl;
            if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
              _tmpFlagUrl = null;
            } else {
              _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
            }
            _item.setFlagUrl(_tmpFlagUrl);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _item.setIp(_tmpIp);
            final String _tmpMapUrl;
            if (_cursor.isNull(_cursorIndexOfMapUrl)) {
              _tmpMapUrl = null;
            } else {
              _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
            }
            _item.setMapUrl(_tmpMapUrl);
            final float _tmpPing;
            // ping, type and local are read straight from the cursor with no NULL check, matching
            // how insert binds them.
            _tmpPing = _cursor.getFloat(_cursorIndexOfPing);
            _item.setPing(_tmpPing);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpLocal;
            _tmpLocal = _cursor.getInt(_cursorIndexOfLocal);
            _item.setLocal(_tmpLocal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound statement outlives each call() and is handed to f only when the Callable is
      // finalized, so call() can run again with the same arguments.
      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  @Override
  public p_2<List<Server>> loadServersByType(int one) {
    // One-argument form of the type query; it is built with v0.c and no table list, unlike
    // loadServers.
    final String _sql = "Select * FROM servers WHERE type=?";
    final u0 _statement = u0.c(_sql, 1);
    _statement.j4(1, one);
    return v0.c(new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = b.e(_cursor, "name");
          final int _cursorIndexOfStatus = b.e(_cursor, "status");
          final int _cursorIndexOfSignal = b.e(_cursor, "signal");
          final int _cursorIndexOfFlagUrl = b.e(_cursor, "flag_url");
          final int _cursorIndexOfIp = b.e(_cursor, "ip");
          final int _cursorIndexOfMapUrl = b.e(_cursor, "map_url");
          final int _cursorIndexOfPing = b.e(_cursor, "ping");
          final int _cursorIndexOfCountry = b.e(_cursor, "country");
          final int _cursorIndexOfType = b.e(_cursor, "type");
          final int _cursorIndexOfLocal = b.e(_cursor, "local");
          // Same column lookup and row mapping as in loadServers.
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Server _item;
            _item = new Server();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Status _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = StatusConvector.fromString(_tmp);
            _item.setStatus(_tmpStatus);
            final Signal _tmpSignal;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSignal)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSignal);
            }
            _tmpSignal = SignalConverter.fromString(_tmp_1);
            _item.setSignal(_tmpSignal);
            final String _tmpFlagUrl;
            if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
              _tmpFlagUrl = null;
            } else {
              _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
            }
            _item.setFlagUrl(_tmpFlagUrl);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _item.setIp(_tmpIp);
            final String _tmpMapUrl;
            if (_cursor.isNull(_cursorIndexOfMapUrl)) {
              _tmpMapUrl = null;
            } else {
              _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
            }
            _item.setMapUrl(_tmpMapUrl);
            final float _tmpPing;
            _tmpPing = _cursor.getFloat(_cursorIndexOfPing);
            _item.setPing(_tmpPing);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpLocal;
            _tmpLocal = _cursor.getInt(_cursorIndexOfLocal);
            _item.setLocal(_tmpLocal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  @Override
  public p_2<List<Server>> loadServersSingle(int one, int two) {
    // Same query and arguments as loadServers, but built with v0.c like loadServersByType, without
    // the table name list.
    final String _sql = "Select * FROM servers WHERE type=? OR type=?";
    final u0 _statement = u0.c(_sql, 2);
    _statement.j4(1, one);
    _statement.j4(2, two);
    return v0.c(new Callable<List<Server>>() {
      @Override
      public List<Server> call() throws Exception {
        final Cursor _cursor = c.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfName = b.e(_cursor, "name");
          final int _cursorIndexOfStatus = b.e(_cursor, "status");
          final int _cursorIndexOfSignal = b.e(_cursor, "signal");
          final int _cursorIndexOfFlagUrl = b.e(_cursor, "flag_url");
          final int _cursorIndexOfIp = b.e(_cursor, "ip");
          final int _cursorIndexOfMapUrl = b.e(_cursor, "map_url");
          final int _cursorIndexOfPing = b.e(_cursor, "ping");
          final int _cursorIndexOfCountry = b.e(_cursor, "country");
          final int _cursorIndexOfType = b.e(_cursor, "type");
          final int _cursorIndexOfLocal = b.e(_cursor, "local");
          final List<Server> _result = new ArrayList<Server>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Server _item;
            _item = new Server();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final Status _tmpStatus;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = StatusConvector.fromString(_tmp);
            _item.setStatus(_tmpStatus);
            final Signal _tmpSignal;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSignal)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSignal);
            }
            _tmpSignal = SignalConverter.fromString(_tmp_1);
            _item.setSignal(_tmpSignal);
            final String _tmpFlagUrl;
            if (_cursor.isNull(_cursorIndexOfFlagUrl)) {
              _tmpFlagUrl = null;
            } else {
              _tmpFlagUrl = _cursor.getString(_cursorIndexOfFlagUrl);
            }
            _item.setFlagUrl(_tmpFlagUrl);
            final String _tmpIp;
            if (_cursor.isNull(_cursorIndexOfIp)) {
              _tmpIp = null;
            } else {
              _tmpIp = _cursor.getString(_cursorIndexOfIp);
            }
            _item.setIp(_tmpIp);
            final String _tmpMapUrl;
            if (_cursor.isNull(_cursorIndexOfMapUrl)) {
              _tmpMapUrl = null;
            } else {
              _tmpMapUrl = _cursor.getString(_cursorIndexOfMapUrl);
            }
            _item.setMapUrl(_tmpMapUrl);
            final float _tmpPing;
            _tmpPing = _cursor.getFloat(_cursorIndexOfPing);
            _item.setPing(_tmpPing);
            final String _tmpCountry;
            if (_cursor.isNull(_cursorIndexOfCountry)) {
              _tmpCountry = null;
            } else {
              _tmpCountry = _cursor.getString(_cursorIndexOfCountry);
            }
            _item.setCountry(_tmpCountry);
            final int _tmpType;
            _tmpType = _cursor.getInt(_cursorIndexOfType);
            _item.setType(_tmpType);
            final int _tmpLocal;
            _tmpLocal = _cursor.getInt(_cursorIndexOfLocal);
            _item.setLocal(_tmpLocal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.f();
      }
    });
  }

  @Override
  public void removeServersByType(int type) {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired and bound before the transaction starts and runs through n2 inside
    // it.
    final f_2 _stmt = __preparedStmtOfRemoveServersByType.acquire();
    _stmt.j4(1, type);
    __db.beginTransaction();
    try {
      _stmt.n2();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally after the transaction ends, so the statement goes back for reuse even
      // when n2 throws.
      __preparedStmtOfRemoveServersByType.release(_stmt);
    }
  }

  @Override
  public void update(Signal sig, String ip) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdate.acquire();
    // Signal is turned into its stored string exactly as in insert, so the column keeps one format
    // across both writes.
    final String _tmp = SignalConverter.fromObject(sig);
    if (_tmp == null) {
      _stmt.n7(1);
    } else {
      _stmt.Q1(1, _tmp);
    }
    // A null ip takes the n7 path instead of Q1, as the nullable fields do in insert.
    if (ip == null) {
      _stmt.n7(2);
    } else {
      _stmt.Q1(2, ip);
    }
    __db.beginTransaction();
    try {
      _stmt.n2();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  @Override
  public void updatePing(float ping, String ip) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdatePing.acquire();
    // ping is a float and is bound with M2, the same call bind uses for the ping column, so it
    // needs no null check.
    _stmt.M2(1, ping);
    if (ip == null) {
      _stmt.n7(2);
    } else {
      _stmt.Q1(2, ip);
    }
    __db.beginTransaction();
    try {
      _stmt.n2();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdatePing.release(_stmt);
    }
  }

  /**
   * Changing a row's type moves it between the groups that loadServersByType and
   * removeServersByType select; for example, updateType(1, ip) followed by removeServersByType(1)
   * deletes that row.
   */
  @Override
  public void updateType(int type, String ip) {
    __db.assertNotSuspendingTransaction();
    final f_2 _stmt = __preparedStmtOfUpdateType.acquire();
    _stmt.j4(1, type);
    if (ip == null) {
      _stmt.n7(2);
    } else {
      _stmt.Q1(2, ip);
    }
    __db.beginTransaction();
    try {
      // The update runs inside its own transaction, which is marked successful only if n2 returns
      // without throwing.
      _stmt.n2();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateType.release(_stmt);
    }
  }
}
