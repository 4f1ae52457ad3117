package com.zentatra.medace.data.room

import androidx.sqlite.db.SupportSQLiteDatabase as b_2
import androidx.sqlite.db.SupportSQLiteOpenHelper as e_2
import c4.f_2
import androidx.room.migration.Migration as f3_2
import androidx.room.DatabaseConfiguration
import com.zentatra.medace.data.room.dao.OfflineVideoDao
import com.zentatra.medace.data.room.dao.OfflineVideoDao_Impl
import com.zentatra.medace.data.room.dao.RecentSearchDao
import com.zentatra.medace.data.room.dao.RecentSearchDao_Impl
import com.zentatra.medace.data.room.dao.TestPrepUserDao
import com.zentatra.medace.data.room.dao.TestPrepUserDao_Impl
import java.util.Arrays
import androidx.room.migration.AutoMigrationSpec
import androidx.room.RoomOpenHelper.ValidationResult as a0_2
import room.DatabaseOpenHelper
import androidx.room.InvalidationTracker as o_2
import androidx.room.RoomOpenHelper.Delegate as z_2

class MedAceDatabase_Impl : MedAceDatabase() {
  /**
   * Each DAO is built on first use and then reused; Kotlin's default lazy is synchronized, so
   * concurrent callers get one instance.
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

  public override fun createOpenHelper(config: DatabaseConfiguration): e_2 {
    val _openCallback = DatabaseOpenHelper(config, object : z_2(1) {
      public override fun createAllTables(db: b_2) {
        // The DEFAULT on userId must match the "''" default expected in onValidateSchema, or
        // validation fails on open.
        db.J("CREATE TABLE IF NOT EXISTS `offline_videos` (`videoId` TEXT NOT NULL, `programType` TEXT NOT NULL, `downloadStatus` TEXT NOT NULL, `subject` TEXT NOT NULL, `chapter` TEXT NOT NULL, `topic` TEXT NOT NULL, `title` TEXT NOT NULL, `posterImage` TEXT NOT NULL, `thumbnailImage` TEXT NOT NULL, `userId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`videoId`))")
        db.J("CREATE TABLE IF NOT EXISTS `test_prep_users` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userid` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT, `course` TEXT NOT NULL, `desc` TEXT, `isSelected` INTEGER NOT NULL)")
        // A second row with the same userid, name and course violates this index; the DAO's
        // conflict strategy decides what happens then.
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_test_prep_users_userid_name_course` ON `test_prep_users` (`userid`, `name`, `course`)")
        // id has no AUTOINCREMENT here, unlike test_prep_users.
        db.J("CREATE TABLE IF NOT EXISTS `recent_searches` (`id` INTEGER NOT NULL, `searchQuery` TEXT NOT NULL, `category` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Keeps one row per (searchQuery, category) pair.
        db.J("CREATE UNIQUE INDEX IF NOT EXISTS `index_recent_searches_searchQuery_category` ON `recent_searches` (`searchQuery`, `category`)")
        db.J("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash must match the one expected for the current entity set; changing a table
        // without regenerating it fails the identity check. INSERT OR REPLACE on the fixed id 42
        // keeps exactly one row.
        db.J("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '052488be326824de333415d3e315f3b5')")
      }

      public override fun dropAllTables(db: b_2) {
        // Only entity tables are dropped; room_master_table stays and is rewritten by
        // createAllTables.
        db.J("DROP TABLE IF EXISTS `offline_videos`")
        db.J("DROP TABLE IF EXISTS `test_prep_users`")
        db.J("DROP TABLE IF EXISTS `recent_searches`")
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      public override fun onCreate(db: b_2) {
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      public override fun onOpen(db: b_2) {
        // The database and invalidation tracker are set before user onOpen callbacks run, so those
        // callbacks can query and notify observers.
        mDatabase = db
        internalInitInvalidationTracker(db)
        val _callbacks = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      public override fun onPreMigrate(db: b_2) {
        // Drop the FTS content sync triggers before migrating.
        val existingTriggers = buildSet<String> {
          db.m0("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
              add(cursor.getString(0))
            }
          }
        }
        for (triggerName in existingTriggers) {
          if (triggerName.startsWith("room_fts_content_sync_")) {
            db.J("DROP TRIGGER IF EXISTS $triggerName")
          }
        }
      }

      public override fun onPostMigrate(db: b_2) {
      }

      public override fun onValidateSchema(db: b_2): a0_2 {
        // Each expected column must agree with the CREATE TABLE statement in createAllTables;
        // changing one without the other fails validation.
        val _columnsOfflineVideos: HashMap<String, z3.a_2> = HashMap(10)
        _columnsOfflineVideos.put("videoId", z3.a_2("videoId", "TEXT", null, 1, 1, true))
        _columnsOfflineVideos.put("programType", z3.a_2("programType", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("downloadStatus", z3.a_2("downloadStatus", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("subject", z3.a_2("subject", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("chapter", z3.a_2("chapter", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("topic", z3.a_2("topic", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("title", z3.a_2("title", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("posterImage", z3.a_2("posterImage", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("thumbnailImage", z3.a_2("thumbnailImage", "TEXT", null, 0, 1, true))
        _columnsOfflineVideos.put("userId", z3.a_2("userId", "TEXT", "''", 0, 1, true))
        val _foreignKeysOfflineVideos: HashSet<Nothing> = HashSet(0)
        val _indicesOfflineVideos: HashSet<z3.d_2> = HashSet(0)
        val _infoOfflineVideos: z3.e_2 = z3.e_2("offline_videos",
            _columnsOfflineVideos, _foreignKeysOfflineVideos, _indicesOfflineVideos)
        val _existingOfflineVideos: z3.e_2 = z3.e_2.a(db, "offline_videos")
        // Validation stops at the first mismatching table; later tables are not checked, and the
        // message shows expected against found.
        if (!_infoOfflineVideos.equals(_existingOfflineVideos)) {
          return a0_2(false, """
              |offline_videos(com.zentatra.medace.data.room.entities.OfflineVideo).
              | Expected:
              |""".trimMargin() + _infoOfflineVideos + """
              |
              | Found:
              |""".trimMargin() + _existingOfflineVideos)
        }
        val _columnsTestPrepUsers: HashMap<String, z3.a_2> = HashMap(7)
        _columnsTestPrepUsers.put("id", z3.a_2("id", "INTEGER", null, 1, 1, true))
        _columnsTestPrepUsers.put("userid", z3.a_2("userid", "TEXT", null, 0, 1, true))
        _columnsTestPrepUsers.put("name", z3.a_2("name", "TEXT", null, 0, 1, true))
        _columnsTestPrepUsers.put("icon", z3.a_2("icon", "TEXT", null, 0, 1, false))
        _columnsTestPrepUsers.put("course", z3.a_2("course", "TEXT", null, 0, 1, true))
        _columnsTestPrepUsers.put("desc", z3.a_2("desc", "TEXT", null, 0, 1, false))
        _columnsTestPrepUsers.put("isSelected", z3.a_2("isSelected", "INTEGER", null, 0, 1, true))
        val _foreignKeysTestPrepUsers: HashSet<Nothing> = HashSet(0)
        // Index entries must match name, uniqueness and column order of the CREATE UNIQUE INDEX
        // statement.
        val _indicesTestPrepUsers: HashSet<z3.d_2> = HashSet(1)
        _indicesTestPrepUsers.add(z3.d_2("index_test_prep_users_userid_name_course", true,
            Arrays.asList("userid", "name", "course"), Arrays.asList("ASC", "ASC", "ASC")))
        val _infoTestPrepUsers: z3.e_2 = z3.e_2("test_prep_users",
            _columnsTestPrepUsers, _foreignKeysTestPrepUsers, _indicesTestPrepUsers)
        val _existingTestPrepUsers: z3.e_2 = z3.e_2.a(db,
            "test_prep_users")
        if (!_infoTestPrepUsers.equals(_existingTestPrepUsers)) {
          return a0_2(false, """
              |test_prep_users(com.zentatra.medace.data.room.entities.TpUser).
              | Expected:
              |""".trimMargin() + _infoTestPrepUsers + """
              |
              | Found:
              |""".trimMargin() + _existingTestPrepUsers)
        }
        val _columnsRecentSearches: HashMap<String, z3.a_2> = HashMap(4)
        _columnsRecentSearches.put("id", z3.a_2("id", "INTEGER", null, 1, 1, true))
        _columnsRecentSearches.put("searchQuery", z3.a_2("searchQuery", "TEXT", null, 0, 1, true))
        _columnsRecentSearches.put("category", z3.a_2("category", "TEXT", null, 0, 1, true))
        _columnsRecentSearches.put("type", z3.a_2("type", "TEXT", null, 0, 1, true))
        val _foreignKeysRecentSearches: HashSet<Nothing> = HashSet(0)
        val _indicesRecentSearches: HashSet<z3.d_2> = HashSet(1)
        _indicesRecentSearches.add(z3.d_2("index_recent_searches_searchQuery_category",
            true, Arrays.asList("searchQuery", "category"), Arrays.asList("ASC", "ASC")))
        val _infoRecentSearches: z3.e_2 = z3.e_2("recent_searches",
            _columnsRecentSearches, _foreignKeysRecentSearches, _indicesRecentSearches)
        val _existingRecentSearches: z3.e_2 = z3.e_2.a(db,
            "recent_searches")
        if (!_infoRecentSearches.equals(_existingRecentSearches)) {
          return a0_2(false, """
              |recent_searches(com.zentatra.medace.data.room.entities.RecentSearch).
              | Expected:
              |""".trimMargin() + _infoRecentSearches + """
              |
              | Found:
              |""".trimMargin() + _existingRecentSearches)
        }
        // Reached only when all three tables match.
        return a0_2(true, null)
      }
    })
    // Only the framework helper factory is supported; open the helper directly.
    config.c as gq.b_2
    return f_2(config.a, config.b, _openCallback, false, false)
  }

  public override fun createInvalidationTracker(): o_2 {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Writes to these three tables notify observers; there are no shadow or view tables to map.
    return o_2(this, _shadowTablesMap, _viewTables, "offline_videos",
        "test_prep_users", "recent_searches")
  }

  /**
   * Each DAO reports the converters it needs.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(OfflineVideoDao::class.java, OfflineVideoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TestPrepUserDao::class.java, TestPrepUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RecentSearchDao::class.java, RecentSearchDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist, so this set and the list below are always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<f3_2> {
    val _autoMigrations: MutableList<f3_2> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Every call returns the same lazily built DAO for this database instance.
   */
  public override fun offlineDao(): OfflineVideoDao = _offlineVideoDao.value

  public override fun testPrepUserDao(): TestPrepUserDao = _testPrepUserDao.value

  public override fun recentSearchDao(): RecentSearchDao = _recentSearchDao.value

  /**
   * Deletes every row of the three tables in one transaction, then checkpoints the WAL and
   * vacuums outside it.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `offline_videos`")
      _db.execSQL("DELETE FROM `test_prep_users`")
      _db.execSQL("DELETE FROM `recent_searches`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }
}
