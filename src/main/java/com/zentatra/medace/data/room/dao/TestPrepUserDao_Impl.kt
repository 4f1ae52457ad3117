/*
 * Stores and reads TpUser rows in the test_prep_users table through a Room database. Each instance
 * builds one insertion adapter and one shared delete statement when it is constructed, and reuses
 * them on every call. Inserts run as a suspending call inside one transaction. deleteAllUsers is a
 * blocking call in its own transaction and returns the row count. getTestPrepUsersList returns
 * LiveData that reruns its query whenever the table is invalidated. isSelected is stored as the
 * integer 1 or 0 and read back as true for any nonzero value.
 */
package com.zentatra.medace.data.room.dao

import android.database.Cursor
import androidx.lifecycle.LiveData
import androidx.room.EntityInsertionAdapter
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.CoroutinesRoom
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.room.SharedSQLiteStatement
import androidx.sqlite.db.SupportSQLiteStatement
import com.zentatra.medace.data.room.entities.TpUser
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable

public class TestPrepUserDao_Impl(__db: RoomDatabase) : TestPrepUserDao {
    private val __db: RoomDatabase

    /**
     * Compiles the INSERT statement and binds each TpUser to it; it is shared by every
     * insertTpUsers call.
     */
    private val __insertionAdapterOfTpUser: EntityInsertionAdapter<TpUser>

    /**
     * A single reusable DELETE statement. Each use must pair acquire with release.
     */
    private val __preparedStmtOfDeleteAllUsers: SharedSQLiteStatement

    init {
        this.__db = __db
        this.__insertionAdapterOfTpUser = object : EntityInsertionAdapter<TpUser>(__db) {
            // nullif turns an id of 0 into NULL, so an entity left at its default id writes NULL
            // while id 5 writes 5. OR REPLACE overwrites any existing row that conflicts on a key
            // instead of failing.
            public override fun createQuery(): String =
                    "INSERT OR REPLACE INTO `test_prep_users` (`id`,`userid`,`name`,`icon`,`course`,`desc`,`isSelected`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            // Bind indexes 1 to 7 follow the column order in createQuery, so reordering either one
            // silently shifts values into the wrong columns.
            public override fun bind(statement: SupportSQLiteStatement, entity: TpUser) {
                statement.bindLong(1, entity.id.toLong())
                if (entity.userid == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindString(2, entity.userid)
                }
                if (entity.name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, entity.name)
                }
                if (entity.icon == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, entity.icon)
                }
                if (entity.course == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindString(5, entity.course)
                }
                if (entity.desc == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindString(6, entity.desc)
                }
                // Stored as an integer, so true becomes 1 and false becomes 0. The read path
                // treats any nonzero value as true.
                val _tmp: Int = if (entity.isSelected) 1 else 0
                statement.bindLong(7, _tmp.toLong())
            }
        }
        this.__preparedStmtOfDeleteAllUsers = object : SharedSQLiteStatement(__db) {
            public override fun createQuery(): String = "DELETE from test_prep_users"
        }
    }

    /**
     * CoroutinesRoom.execute with true runs the callable on Room's transaction path. The explicit
     * transaction makes the whole list commit or roll back together, so one failing row leaves
     * none of the list written.
     */
    public override suspend fun insertTpUsers(userList: List<TpUser>) {
        CoroutinesRoom.execute(__db, true, object : Callable<Unit> {
            public override fun call() {
                __db.beginTransaction()
                try {
                    __insertionAdapterOfTpUser.insert(userList)
                    // Marking success before endTransaction is what commits the work. If insert
                    // throws, this line is skipped and endTransaction rolls back.
                    __db.setTransactionSuccessful()
                } finally {
                    __db.endTransaction()
                }
            }
        })
    }

    /**
     * This is a blocking call, and assertNotSuspendingTransaction rejects it while a suspending
     * transaction is active. It returns the number of deleted rows, for example 3 when the table
     * held three users, or 0 when it was empty.
     */
    public override fun deleteAllUsers(): Int {
        __db.assertNotSuspendingTransaction()
        val _stmt: SupportSQLiteStatement = __preparedStmtOfDeleteAllUsers.acquire()
        __db.beginTransaction()
        try {
            val _result: Int = _stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
            return _result
        } finally {
            __db.endTransaction()
            // Runs on both success and failure, handing the statement back so the next acquire can
            // reuse it.
            __preparedStmtOfDeleteAllUsers.release(_stmt)
        }
    }

    public override fun getTestPrepUsersList(): LiveData<List<TpUser>> {
        val _sql: String = "SELECT * FROM test_prep_users"
        // The query has no placeholders, so the argument count is 0.
        val _statement: RoomSQLiteQuery = RoomSQLiteQuery.acquire(_sql, 0)
        val invalidationTracker: InvalidationTracker = __db.invalidationTracker
        val computeFunction = object : Callable<List<TpUser>> {
            // The same pooled query is reused each time the LiveData recomputes, so it is released
            // only when the callable itself is collected.
            protected fun finalize() {
                _statement.release()
            }

            public override fun call(): List<TpUser> {
                val _cursor: Cursor = query(__db, _statement, false, null)
                try {
                    val _cursorIndexOfId: Int = getColumnIndexOrThrow(_cursor, "id")
                    val _cursorIndexOfUserid: Int = getColumnIndexOrThrow(_cursor, "userid")
                    val _cursorIndexOfName: Int = getColumnIndexOrThrow(_cursor, "name")
                    val _cursorIndexOfIcon: Int = getColumnIndexOrThrow(_cursor, "icon")
                    val _cursorIndexOfCourse: Int = getColumnIndexOrThrow(_cursor, "course")
                    val _cursorIndexOfDesc: Int = getColumnIndexOrThrow(_cursor, "desc")
                    val _cursorIndexOfIsSelected: Int = getColumnIndexOrThrow(_cursor, "isSelected")
                    // Presized to the cursor's row count, so an empty table yields an empty list.
                    val _result: MutableList<TpUser> = ArrayList<TpUser>(_cursor.getCount())
                    while (_cursor.moveToNext()) {
                        val _item: TpUser
                        val _tmpId: Int
                        _tmpId = _cursor.getInt(_cursorIndexOfId)
                        val _tmpUserid: String?
                        if (_cursor.isNull(_cursorIndexOfUserid)) {
                            _tmpUserid = null
                        } else {
                            _tmpUserid = _cursor.getString(_cursorIndexOfUserid)
                        }
                        val _tmpName: String?
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName)
                        }
                        val _tmpIcon: String?
                        if (_cursor.isNull(_cursorIndexOfIcon)) {
                            _tmpIcon = null
                        } else {
                            _tmpIcon = _cursor.getString(_cursorIndexOfIcon)
                        }
                        val _tmpCourse: String?
                        if (_cursor.isNull(_cursorIndexOfCourse)) {
                            _tmpCourse = null
                        } else {
                            _tmpCourse = _cursor.getString(_cursorIndexOfCourse)
                        }
                        val _tmpDesc: String?
                        if (_cursor.isNull(_cursorIndexOfDesc)) {
                            _tmpDesc = null
                        } else {
                            _tmpDesc = _cursor.getString(_cursorIndexOfDesc)
                        }
                        val _tmpIsSelected: Boolean
                        val _tmp: Int
                        _tmp = _cursor.getInt(_cursorIndexOfIsSelected)
                        _tmpIsSelected = _tmp != 0
                        // userid, name and course are forced non-null, so a NULL in any of those
                        // columns throws and fails the whole read. icon and desc may stay null.
                        _item =
                                TpUser(_tmpId, _tmpUserid!!, _tmpName!!, _tmpIcon, _tmpCourse!!, _tmpDesc,
                                _tmpIsSelected)
                        _result.add(_item)
                    }
                    return _result
                } finally {
                    _cursor.close()
                }
            }
        }
        // Observes test_prep_users; the tracker checks that it knows the table.
        return invalidationTracker.createLiveData(arrayOf("test_prep_users"), false, Callable<List<TpUser>?> { computeFunction.call() })
    }

    /**
     * There are no type converters, so the list is always empty.
     */
    public companion object {
        @JvmStatic
        public fun getRequiredConverters(): List<Class<*>> = Collections.emptyList()
    }
}
