/*
 * Implements a Room database with three tables: offline_videos, test_prep_users and
 * recent_searches. The base class calls createOpenHelper with a configuration. Its delegate
 * creates or drops the tables, checks the live schema against the expected one, and clears FTS
 * sync triggers before a migration. onOpen stores the opened connection in mDatabase and starts
 * the invalidation tracker before forwarding to the registered callbacks in mCallbacks. One DAO
 * per table is built lazily on first request and then shared. clearAllTables wipes all three
 * tables in a single transaction.
 */
package com.zentatra.medace.data.room

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import c4.f_2
import androidx.room.migration.Migration
import androidx.room.DatabaseConfiguration
import com.zentatra.medace.data.room.dao.OfflineVideoDao
import com.zentatra.medace.data.room.dao.OfflineVideoDao_Impl
import com.zentatra.medace.data.room.dao.RecentSearchDao
import com.zentatra.medace.data.room.dao.RecentSearchDao_Impl
import com.zentatra.medace.data.room.dao.TestPrepUserDao
import com.zentatra.medace.data.room.dao.TestPrepUserDao_Impl
import java.util.Arrays
import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomOpenHelper
import room.DatabaseOpenHelper
import androidx.room.InvalidationTracker
import androidx.room.util.TableInfo

class MedAceDatabase_Impl : MedAceDatabase() {
  /**
   * Built on the first offlineDao() call and reused afterwards. The default synchronized lazy
   * gives concurrent first callers the same instance; the other two DAOs work the same way.
   */
  private val _offlineVideoDao: Lazy<OfflineVideoDao> = lazy {
    OfflineVideoDao_Impl(this)
  }

  private val _testPrepUserDao: Lazy<TestPrepUserDao> = lazy {
    TestPrepUserDao_Impl(this)
  }

  private val _recentSearchDao: Lazy<RecentSearchDao> = lazy {
    RecentSearchDao_Impl(this)
  }

  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is created with schema version 1.
    val _openCallback = DatabaseOpenHelper(config, object : RoomOpenHelper.Delegate(1) {
      public override fun createAllTables(db: SupportSQLiteDatabase) {
        // userId carries DEFAULT '' so an insert that omits it still satisfies NOT NULL;
        // onValidateSchema expects the same default.
        db.J("CREATE TABLE IF NOT EXISTS `offline_videos` (`videoId` TEXT NOT NULL, `programType` TEXT NOT NULL, `downloadStatus` TEXT NOT NULL, `subject` TEXT NOT NULL, `chapter` TEXT NOT NULL, `topic` TEXT NOT NULL, `title` TEXT NOT NULL, `posterImage` TEXT NOT NULL, `thumbnailImage` TEXT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`videoId`))")
        // AUTOINCREMENT makes SQLite hand out ever-increasing ids that are not reused after
        // deletes.
        db.J("CREATE TABLE IF NOT EXISTS `test_prep_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `course` TEXT NOT NULL, `desc` TEXT, `isSelected` INTEGER NOT NULL)")
        // No two rows may share the same userid, name and course together. Two rows may still
        // share any one or two of them.
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_test_prep_users_userid_name_course` ON `test_prep_users` (`userid`, `name`, `course`)")
        // Unlike test_prep_users, the id here has no AUTOINCREMENT, so a freed id can be handed
        // out again.
        db.J("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER NOT NULL, `searchQuery` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_searches_searchQuery_category` ON `recent_searches` (`searchQuery`, `category`)")
        // Room keeps one row (id 42) holding the schema identity hash and compares it on open to
        // detect a schema change; INSERT OR REPLACE keeps it a single row.
        db.J("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        db.J("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '052488be326824de333415d3e315f3b5')")
      }

      // Drops only the three entity tables, leaving room_master_table, then tells every callback a
      // destructive migration happened.
      public override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.J("DROP TABLE IF EXISTS `offline_videos`")
        db.J("DROP TABLE IF EXISTS `test_prep_users`")
        db.J("DROP TABLE IF EXISTS `recent_searches`")
        // Copied to a local so the null check and the loop see the same list.
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Tables already exist from createAllTables at this point, so this only forwards the event
      // to the callbacks.
      public override fun onCreate(db: SupportSQLiteDatabase) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // The connection is stored and the invalidation tracker initialised before any user callback
      // runs, so callbacks see a ready database object.
      public override fun onOpen(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Collects all trigger names first; use{} closes the cursor before any DROP runs, so
      // sqlite_master is not changed while still being read.
      public override fun onPreMigrate(db: SupportSQLiteDatabase) {
        // Drop the FTS content sync triggers before migrating.
        val existingTriggers = buildSet<String> {
          db.m0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
              add(cursor.getString(0))
            }
          }
        }
        for (triggerName in existingTriggers) {
          // Only names with this prefix are dropped. For example,
          // room_fts_content_sync_notes_BEFORE_UPDATE goes and a trigger named my_trigger stays.
          if (triggerName.startsWith("room_fts_content_sync_")) {
            db.J("DROP TRIGGER IF EXISTS $triggerName")
          }
        }
      }

      public override fun onPostMigrate(db: SupportSQLiteDatabase) {
      }

      // Builds the expected TableInfo of each table, reads the live one and compares them one
      // table at a time. The first mismatch returns false with an expected/found message, and
      // later tables are not checked.
      public override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
        val _columnsOfflineVideos: HashMap<String, TableInfo.Column> = HashMap(10)
        // Arguments are column name, type, notNull, primary-key position (1 = first key column, 0
        // = not a key), default value and origin.
        _columnsOfflineVideos.put("videoId", TableInfo.Column("videoId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("programType", TableInfo.Column("programType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("downloadStatus", TableInfo.Column("downloadStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("subject", TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("chapter", TableInfo.Column("chapter", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("topic", TableInfo.Column("topic", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("posterImage", TableInfo.Column("posterImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOfflineVideos.put("thumbnailImage", TableInfo.Column("thumbnailImage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // This default must match the DDL's DEFAULT '' text exactly, or validation fails on every
        // open.
        _columnsOfflineVideos.put("userId", TableInfo.Column("userId", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        // offline_videos has no foreign keys and no indices, so the live table must have none
        // either.
        val _foreignKeysOfflineVideos: HashSet<Nothing> = HashSet(0)
        val _indicesOfflineVideos: HashSet<TableInfo.Index> = HashSet(0)
        val _infoOfflineVideos: TableInfo = TableInfo("offline_videos",
            _columnsOfflineVideos, _foreignKeysOfflineVideos, _indicesOfflineVideos)
        val _existingOfflineVideos: TableInfo = TableInfo.read(db, "offline_videos")
        // The equality covers columns, foreign keys and indices. Any drift from createAllTables,
        // such as a dropped NOT NULL, fails here.
        if (!_infoOfflineVideos.equals(_existingOfflineVideos)) {
          // trimMargin strips everything up to each '|', so the message reads as the entity, a
          // line "Expected:", the expected info, a blank line, "Found:" and the live info.
          return RoomOpenHelper.ValidationResult(false, """
              |offline_videos(com.zentatra.medace.data.room.entities.OfflineVideo).
              | Expected:
              |""".trimMargin() + _infoOfflineVideos + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineVideos)
        }
        val _columnsTestPrepUsers: HashMap<String, TableInfo.Column> = HashMap(7)
        // AUTOINCREMENT is not part of the column description; only the INTEGER type, NOT NULL and
        // primary-key position 1 are compared.
        _columnsTestPrepUsers.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTestPrepUsers.put("userid", TableInfo.Column("userid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTestPrepUsers.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // icon and desc are the only nullable columns here (notNull false), matching their DDL
        // without NOT NULL.
        _columnsTestPrepUsers.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTestPrepUsers.put("course", TableInfo.Column("course", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTestPrepUsers.put("desc", TableInfo.Column("desc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTestPrepUsers.put("isSelected", TableInfo.Column("isSelected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTestPrepUsers: HashSet<Nothing> = HashSet(0)
        val _indicesTestPrepUsers: HashSet<TableInfo.Index> = HashSet(1)
        // Must equal the index in createAllTables: same name, unique, and columns in the order
        // userid, name, course, each ascending.
        _indicesTestPrepUsers.add(TableInfo.Index("index_test_prep_users_userid_name_course", true,
            Arrays.asList("userid", "name", "course"), Arrays.asList("ASC", "ASC", "ASC")))
        val _infoTestPrepUsers: TableInfo = TableInfo("test_prep_users",
            _columnsTestPrepUsers, _foreignKeysTestPrepUsers, _indicesTestPrepUsers)
        val _existingTestPrepUsers: TableInfo = TableInfo.read(db,
            "test_prep_users")
        if (!_infoTestPrepUsers.equals(_existingTestPrepUsers)) {
          return RoomOpenHelper.ValidationResult(false, """
              |test_prep_users(com.zentatra.medace.data.room.entities.TpUser).
              | Expected:
              |""".trimMargin() + _infoTestPrepUsers + """
              |
              | Found:
              |""".trimMargin() + _existingTestPrepUsers)
        }
        val _columnsRecentSearches: HashMap<String, TableInfo.Column> = HashMap(4)
        _columnsRecentSearches.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentSearches.put("searchQuery", TableInfo.Column("searchQuery", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentSearches.put("category", TableInfo.Column("category", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRecentSearches.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRecentSearches: HashSet<Nothing> = HashSet(0)
        val _indicesRecentSearches: HashSet<TableInfo.Index> = HashSet(1)
        // Mirrors index_recent_searches_searchQuery_category: unique over searchQuery then
        // category, both ascending.
        _indicesRecentSearches.add(TableInfo.Index("index_recent_searches_searchQuery_category",
            true, Arrays.asList("searchQuery", "category"), Arrays.asList("ASC", "ASC")))
        val _infoRecentSearches: TableInfo = TableInfo("recent_searches",
            _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches)
        val _existingRecentSearches: TableInfo = TableInfo.read(db,
            "recent_searches")
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return RoomOpenHelper.ValidationResult(false, """
              |recent_searches(com.zentatra.medace.data.room.entities.RecentSearch).
              | Expected:
              |""".trimMargin() + _infoRecentSearches + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearches)
        }
        // Reached only when all three tables matched.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    })
    // Only the framework helper factory is supported; open the helper directly.
    config.c as FrameworkSQLiteOpenHelperFactory
    return f_2(config.a, config.b, _openCallback, false, false)
  }

  /**
   * No shadow (FTS) tables and no views are mapped; only these three table names are observed. A
   * table not listed here would never notify observers of changes.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "offline_videos",
        "test_prep_users", "recent_searches")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation declares it needs.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(OfflineVideoDao::class.java, OfflineVideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TestPrepUserDao::class.java, TestPrepUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchDao::class.java, RecentSearchDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Empty: there are no auto-migration specs.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Empty: no automatic migrations are supplied.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns the single lazily built instance for its DAO.
   */
  public override fun offlineDao(): OfflineVideoDao = _offlineVideoDao.value

  public override fun testPrepUserDao(): TestPrepUserDao = _testPrepUserDao.value

  public override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value

  /**
   * Deletes every row of the three tables in one transaction, then checkpoints the WAL and
   * vacuums outside it.
   */
  public override fun clearAllTables() {
    // Room's check throws if called on the main thread, unless main-thread queries are allowed.
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      // The three DELETEs commit together or, if one throws, none of them do.
      super.beginTransaction()
      _db.execSQL("DELETE FROM `offline_videos`")
      _db.execSQL("DELETE FROM `test_prep_users`")
      _db.execSQL("DELETE FROM `recent_searches`")
      super.setTransactionSuccessful()
    } finally {
      // Ending in finally closes the transaction even after a failed DELETE. The checkpoint and
      // VACUUM below then run in that case too.
      super.endTransaction()
      // FULL checkpoints the write-ahead log into the main file. The returned cursor is closed at
      // once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM cannot run inside a transaction, so it is skipped when an enclosing transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}
