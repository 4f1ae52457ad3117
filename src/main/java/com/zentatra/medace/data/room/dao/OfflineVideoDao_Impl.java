/*
 * Implements the offline-video DAO over a Room database, storing, updating, deleting and querying
 * rows of the offline_videos table. Three write statements are built once in the constructor as
 * shared statements; each write method acquires one, binds its arguments, runs it inside a
 * transaction and releases it. The two read methods build a RoomSQLiteQuery, run it through
 * CoroutinesRoom with a cancellation signal, and map cursor rows to results. Every method
 * completes through a Kotlin Continuation, so callers use them as suspend functions. Null
 * arguments are bound as SQL NULL rather than rejected.
 */
package com.zentatra.medace.data.room.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import kotlin.coroutines.Continuation;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.room.util.CursorUtil;
import com.zentatra.medace.data.room.entities.OfflineVideo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import androidx.room.CoroutinesRoom;

import kotlin.Unit;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

public final class OfflineVideoDao_Impl implements OfflineVideoDao {
  private final RoomDatabase __db;

  /**
   * Writes an OfflineVideo with INSERT OR REPLACE, so a row that conflicts on a key is replaced
   * whole, and any field left null in the object overwrites the stored value with NULL.
   */
  private final EntityInsertionAdapter<OfflineVideo> __insertionAdapterOfOfflineVideo;

  /**
   * A shared statement hands out its compiled statement through acquire() and takes it back
   * through release(), so each write method releases it in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateDownloadStatusOfVideo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteVideoById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteUnknownUsersData;

  /**
   * Only stores the database and builds the statement helpers; no SQL runs here.
   */
  public OfflineVideoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfOfflineVideo = new EntityInsertionAdapter<OfflineVideo>(__db) {
      @Override
      public String createQuery() {
        // Placeholders 1 to 10 follow this column list, and bind() below must use the same order.
        return "INSERT OR REPLACE INTO `offline_videos` (`videoId`,`programType`,`downloadStatus`,`subject`,`chapter`,`topic`,`title`,`posterImage`,`thumbnailImage`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, OfflineVideo value) {
        // Each field is checked for null and bound with bindNull, so a missing value is stored as
        // NULL instead of being passed to bindString.
        if (value.getVideoId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getVideoId());
        }
        if (value.getProgramType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProgramType());
        }
        if (value.getDownloadStatus() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDownloadStatus());
        }
        if (value.getSubject() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSubject());
        }
        if (value.getChapter() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getChapter());
        }
        if (value.getTopic() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTopic());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTitle());
        }
        if (value.getPosterImage() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPosterImage());
        }
        if (value.getThumbnailImage() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailImage());
        }
        // userId at position 10 ties the row to an owner; getUnknownUsersVideoIds and
        // deleteUnknownUsersData later select by comparing against it.
        if (value.getUserId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUserId());
        }
      }
    };
    this.__preparedStmtOfUpdateDownloadStatusOfVideo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Only the status, poster and thumbnail change. Placeholder 4 is the videoId filter, so
        // the bind order in updateDownloadStatusOfVideo differs from its parameter order.
        final String _query = "UPDATE offline_videos SET downloadStatus=?, posterImage =?, thumbnailImage =? WHERE videoId=?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteVideoById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offline_videos WHERE videoId =?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnknownUsersData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // In SQL, != against NULL is never true, so rows whose userId is NULL survive this delete,
        // and passing a null userId deletes nothing.
        final String _query = "DELETE FROM offline_videos WHERE userId !=?";
        return _query;
      }
    };
  }

  /**
   * No type converters are required, because every column of OfflineVideo is bound and read as a
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object getUnknownUsersVideoIds(final String userId,
      final Continuation<? super List<String>> continuation) {
    // Uses the same != comparison as the delete, so rows with a NULL userId are not returned, and
    // a null argument yields an empty list.
    final String _sql = "SELECT videoId FROM offline_videos WHERE userId !=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Cancelling the calling coroutine triggers this signal, which Room uses to abort the running
    // query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false means the read runs without a transaction around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column 0 is the only selected column; a NULL videoId is kept as a null element rather
          // than skipped.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and query are freed on every exit, including exceptions. release() returns
          // the RoomSQLiteQuery to its shared pool, so it must not be used afterwards.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getVideosByListOfIds(final List<String> videoIds, final String programType,
      final Continuation<? super List<OfflineVideo>> continuation) {
    final StringBuilder _stringBuilder = new StringBuilder();
    // For ids [a, b, c] the finished SQL is "... videoId IN (?,?,?) AND programType=?" with four
    // arguments: the ids at 1 to 3 and programType at 4.
    _stringBuilder.append("SELECT * FROM offline_videos WHERE videoId IN (");
    // videoIds must not be null, because size() is called on it directly.
    final int _inputSize = videoIds.size();
    // One comma-separated placeholder per id
    for (int _i = 0; _i < _inputSize; _i++) {
      _stringBuilder.append("?");
      if (_i < _inputSize - 1) {
        _stringBuilder.append(",");
      }
    }
    _stringBuilder.append(") AND programType=?");
    final String _sql = _stringBuilder.toString();
    // Counts the ids plus the trailing programType; acquire sizes the statement's argument slots
    // from this number.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : videoIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Points at the slot after the last id, the same place the loop left _argIndex, so programType
    // always binds last.
    _argIndex = 1 + _inputSize;
    if (programType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, programType);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<OfflineVideo>>() {
      @Override
      public List<OfflineVideo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop, so the mapping does not
          // depend on the column order of SELECT *; a missing column throws.
          final int _cursorIndexOfVideoId = CursorUtil.getColumnIndexOrThrow(_cursor, "videoId");
          final int _cursorIndexOfProgramType = CursorUtil.getColumnIndexOrThrow(_cursor, "programType");
          final int _cursorIndexOfDownloadStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "downloadStatus");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfTopic = CursorUtil.getColumnIndexOrThrow(_cursor, "topic");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfPosterImage = CursorUtil.getColumnIndexOrThrow(_cursor, "posterImage");
          final int _cursorIndexOfThumbnailImage = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailImage");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          // Ids not stored, or stored under another programType, produce no entry. The list can
          // therefore be shorter than videoIds, and its order is not tied to the input order.
          final List<OfflineVideo> _result = new ArrayList<OfflineVideo>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final OfflineVideo _item_1;
            final String _tmpVideoId;
            if (_cursor.isNull(_cursorIndexOfVideoId)) {
              _tmpVideoId = null;
            } else {
              _tmpVideoId = _cursor.getString(_cursorIndexOfVideoId);
            }
            final String _tmpProgramType;
            if (_cursor.isNull(_cursorIndexOfProgramType)) {
              _tmpProgramType = null;
            } else {
              _tmpProgramType = _cursor.getString(_cursorIndexOfProgramType);
            }
            final String _tmpDownloadStatus;
            if (_cursor.isNull(_cursorIndexOfDownloadStatus)) {
              _tmpDownloadStatus = null;
            } else {
              _tmpDownloadStatus = _cursor.getString(_cursorIndexOfDownloadStatus);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChapter;
            if (_cursor.isNull(_cursorIndexOfChapter)) {
              _tmpChapter = null;
            } else {
              _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
            }
            final String _tmpTopic;
            if (_cursor.isNull(_cursorIndexOfTopic)) {
              _tmpTopic = null;
            } else {
              _tmpTopic = _cursor.getString(_cursorIndexOfTopic);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpPosterImage;
            if (_cursor.isNull(_cursorIndexOfPosterImage)) {
              _tmpPosterImage = null;
            } else {
              _tmpPosterImage = _cursor.getString(_cursorIndexOfPosterImage);
            }
            final String _tmpThumbnailImage;
            if (_cursor.isNull(_cursorIndexOfThumbnailImage)) {
              _tmpThumbnailImage = null;
            } else {
              _tmpThumbnailImage = _cursor.getString(_cursorIndexOfThumbnailImage);
            }
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            // Arguments follow the table's column order; a NULL column becomes a null field.
            _item_1 = new OfflineVideo(_tmpVideoId,_tmpProgramType,_tmpDownloadStatus,_tmpSubject,_tmpChapter,_tmpTopic,_tmpTitle,_tmpPosterImage,_tmpThumbnailImage,_tmpUserId);
            _result.add(_item_1);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertOfflineVideo(final OfflineVideo offlineVideo,
      final Continuation<? super Unit> continuation) {
    // true runs the callable through Room's transaction path, and the explicit begin and end
    // around the insert make it atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfOfflineVideo.insert(offlineVideo);
          // Reached only if insert() did not throw; without it, endTransaction in the finally
          // block would roll the insert back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object updateDownloadStatusOfVideo(final String status, final String videoId,
      final String posterImage, final String thumbnailImage,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Arguments are bound before the transaction begins, mapping status to 1, posterImage to
        // 2, thumbnailImage to 3 and videoId to 4.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDownloadStatusOfVideo.acquire();
        int _argIndex = 1;
        if (status == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, status);
        }
        _argIndex = 2;
        if (posterImage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, posterImage);
        }
        _argIndex = 3;
        if (thumbnailImage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, thumbnailImage);
        }
        _argIndex = 4;
        // A null videoId binds NULL, and videoId=NULL matches no row, so the update then changes
        // nothing.
        if (videoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, videoId);
        }
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so an unknown videoId completes without error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          // Runs after endTransaction on every exit, returning the statement for reuse even when
          // execution threw.
          __preparedStmtOfUpdateDownloadStatusOfVideo.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteVideoById(final String videoId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVideoById.acquire();
        int _argIndex = 1;
        // As with the update, a null videoId binds NULL and the delete removes nothing.
        if (videoId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, videoId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteVideoById.release(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteUnknownUsersData(final String userId,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Removes rows owned by any user other than userId. For example, with userId "u1", rows
        // for "u2" are deleted, while rows for "u1" or with a NULL userId stay.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnknownUsersData.acquire();
        int _argIndex = 1;
        if (userId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userId);
        }
        __db.beginTransaction();
        try {
          // The row count is ignored; deleting when no other user's rows exist is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteUnknownUsersData.release(_stmt);
        }
      }
    }, continuation);
  }
}
