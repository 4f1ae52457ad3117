package sqlite;

/**
 * The database the open callbacks work on (a SupportSQLiteDatabase).
 */
public interface SqlDatabase extends androidx.sqlite.db.SupportSQLiteDatabase {
}
