/*
 * Stores and reads recent searches in the recent_searches table, grouped by the type column. Every
 * call runs through CoroutinesRoom.execute on the one RoomDatabase, and writes pass true so Room
 * treats them as transactional work. The insert adapter and both delete statements are built once
 * in the constructor and reused. Each delete acquires its statement, binds the type, runs it and
 * releases it in a finally block. Reads build a fresh bound query per call, map the cursor, then
 * close the cursor and release the query.
 */
package com.zentatra.medace.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import com.zentatra.medace.data.room.entities.RecentSearch;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomSQLiteQuery;

public final class RecentSearchDao_Impl implements RecentSearchDao {
  private final RoomDatabase __db;

  /**
   * Writes a whole RecentSearch row; INSERT OR REPLACE means a row that clashes on a unique key is
   * removed and the new one is written in its place.
   */
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentSearchList;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExceededRowCount;

  public RecentSearchDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `recent_searches` (`id`,`searchQuery`,`category`,`type`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final RecentSearch entity) {
        // Parameter positions follow the column list in createQuery: 1 id, 2 searchQuery, 3
        // category, 4 type. Null strings are bound as SQL NULL rather than skipped, so every
        // placeholder gets a value.
        statement.bindLong(1, entity.getId());
        if (entity.getSearchQuery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getSearchQuery());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getType());
        }
      }
    };
    this.__preparedStmtOfDeleteRecentSearchList = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE from recent_searches WHERE type =?";
      }
    };
    this.__preparedStmtOfDeleteExceededRowCount = new SharedSQLiteStatement(__db) {
      // Deletes the oldest search of the type only while more than three of that type are stored
      @Override
      public String createQuery() {
        // LIMIT takes the value of 1 and (count > 3), which is 1 or 0. At 0 the inner select
        // yields no id, the comparison with NULL fails and nothing is deleted. With five rows of a
        // type, ids 1 to 5, one run deletes id 1 and leaves four; the next run leaves three; later
        // runs delete nothing.
        return "DELETE from recent_searches WHERE type =? and id = (SELECT id FROM recent_searches WHERE type =? order by id ASC LIMIT 1 and (SELECT COUNT(id) FROM recent_searches WHERE type=?) > 3)";
      }
    };
  }

  @Override
  public Object insertRecentSearchItem(final RecentSearch recentSearchItem,
      final Continuation<? super Unit> $completion) {
    // The true flag marks this as write work, so Room runs the callable on its transaction
    // executor; the Unit result reaches the caller through the continuation.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // setTransactionSuccessful comes after the insert and before endTransaction; if insert
        // throws, the finally block ends the transaction without it and the write is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRecentSearch.insert(recentSearchItem);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRecentSearchList(final String type, final Continuation<? super Unit> $completion
      ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is bound before the transaction starts and released only after
        // endTransaction, so it can be reused whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentSearchList.acquire();
        int _argIndex = 1;
        // A null type binds NULL, and type = NULL matches no row, so the call then deletes
        // nothing.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRecentSearchList.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteExceededRowCount(final String type, final Continuation<? super Unit> $completion
      ) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExceededRowCount.acquire();
        // All three placeholders take the same type, in order: the outer WHERE, the oldest-id
        // subquery and the count subquery.
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 2;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        _argIndex = 3;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteExceededRowCount.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getRecentSearchList(final String type,
      final Continuation<? super List<RecentSearch>> $completion) {
    // Rows come newest first by id, and at most three are returned, the same count at which
    // deleteExceededRowCount stops trimming.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recent_searches WHERE type = ? order by id desc LIMIT 3", 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // The signal lets the query stop if the calling coroutine is cancelled; false means this read
    // needs no transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RecentSearch>>() {
      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once, before the loop; a missing column throws rather
          // than reading the wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfSearchQuery = CursorUtil.getColumnIndexOrThrow(_cursor, "searchQuery");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RecentSearch _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpSearchQuery;
            if (_cursor.isNull(_cursorIndexOfSearchQuery)) {
              _tmpSearchQuery = null;
            } else {
              _tmpSearchQuery = _cursor.getString(_cursorIndexOfSearchQuery);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new RecentSearch(_tmpId,_tmpSearchQuery,_tmpCategory,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query released even when mapping throws; release hands
          // the query back to Room, which is why each call acquires a fresh one.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getRowCount(final String type, final Continuation<? super Integer> $completion) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(id) FROM recent_searches WHERE type=?", 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT without grouping yields one row, so the 0 branch only covers an empty cursor; a
          // null type counts 0, since type = NULL matches nothing.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * No type converters are needed, because every column maps to a long or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
