/*
 * Implements HomeUserDao on a RoomDatabase. The constructor builds one statement adapter per
 * write: insert-or-replace, delete by UID, update by UID, and delete all. Each write method runs
 * its adapter between beginTransaction and endTransaction, so a varargs batch commits or rolls
 * back as a whole. The read method runs a pooled RoomSQLiteQuery and maps each cursor row to a
 * HomeUser. It closes the cursor and releases the query in finally. Every method first calls
 * assertNotSuspendingTransaction before touching the database.
 */
package com.norrotro.libcore.database.home;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class HomeUserDao_Impl implements HomeUserDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HomeUser> __insertionAdapterOfHomeUser;

  private final EntityDeletionOrUpdateAdapter<HomeUser> __deletionAdapterOfHomeUser;

  private final EntityDeletionOrUpdateAdapter<HomeUser> __updateAdapterOfHomeUser;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeUserDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeUser = new EntityInsertionAdapter<HomeUser>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a UID of 0 into NULL. A never-saved HomeUser (uid 0) therefore gets a
        // fresh autoincrement id, while uid 5 replaces any existing row 5.
        return "INSERT OR REPLACE INTO `HOME` (`UID`,`HomeInfo`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeUser value) {
        stmt.bindLong(1, value.getUid());
        // A null HomeInfo is bound with bindNull instead of passing null to bindString.
        if (value.getHomeInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHomeInfo());
        }
      }
    };
    this.__deletionAdapterOfHomeUser = new EntityDeletionOrUpdateAdapter<HomeUser>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HOME` WHERE `UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeUser value) {
        stmt.bindLong(1, value.getUid());
      }
    };
    this.__updateAdapterOfHomeUser = new EntityDeletionOrUpdateAdapter<HomeUser>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint failure abort this statement. Since UID is bound as both the
        // new value and the key, the key never changes.
        return "UPDATE OR ABORT `HOME` SET `UID` = ?,`HomeInfo` = ? WHERE `UID` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeUser value) {
        stmt.bindLong(1, value.getUid());
        if (value.getHomeInfo() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getHomeInfo());
        }
        // The third placeholder is the WHERE key. A HomeUser whose UID has no row updates nothing
        // and raises no error here.
        stmt.bindLong(3, value.getUid());
      }
    };
    // The DELETE statement is compiled once and shared. deleteAll acquires it for each call and
    // releases it afterwards.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM HOME";
      }
    };
  }

  @Override
  public void insert(final HomeUser... homeUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeUser.insert(homeUsers);
      // Success is marked only after every entity was written. If the adapter throws, this line is
      // skipped and endTransaction rolls back the whole batch.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HomeUser... homeUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHomeUser.handleMultiple(homeUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeUser... homeUsers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfHomeUser.handleMultiple(homeUsers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction. Releasing it in finally returns it
    // for the next call even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HomeUser> getHomeUserAll() {
    final String _sql = "SELECT * FROM HOME";
    // The query has no placeholders, hence zero bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // maybeCopy is false and no cancellation signal is passed, so rows are read straight from this
    // cursor.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // These lookups throw if the column is missing. The finally block still closes the cursor.
      final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "UID");
      final int _cursorIndexOfHomeInfo = CursorUtil.getColumnIndexOrThrow(_cursor, "HomeInfo");
      // The list is sized to the row count. An empty table returns an empty list, never null.
      final List<HomeUser> _result = new ArrayList<HomeUser>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeUser _item;
        final String _tmpHomeInfo;
        _tmpHomeInfo = _cursor.getString(_cursorIndexOfHomeInfo);
        // The entity's only constructor takes HomeInfo, so UID is filled in afterwards through
        // setUid.
        _item = new HomeUser(_tmpHomeInfo);
        final int _tmpUid;
        _tmpUid = _cursor.getInt(_cursorIndexOfUid);
        _item.setUid(_tmpUid);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
