package x3;

import java.util.List;
import java.util.Set;
import java.util.concurrent.Executor;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * Stands in for androidx.room.DatabaseConfiguration as the singleton component builds it: (context,
 * name, open-helper factory, migrations, callbacks, journal mode as ordinal + 1, query executor,
 * transaction executor, requireMigration, versions needing no migration, type converters,
 * auto-migration specs); main-thread queries off, no prepackaged database. a, b, c are the
 * context, name and factory.
 */
@SuppressWarnings("unchecked")
public final class e_2 extends DatabaseConfiguration {
    public final Context a;

    public final String b;

    public final SupportSQLiteOpenHelper.Factory c;

    public e_2(Context context, String name, SupportSQLiteOpenHelper.Factory factory,
            RoomDatabase.MigrationContainer migrations, List<Object> callbacks,
            int journalMode, Executor queryExecutor, Executor transactionExecutor, boolean requireMigration,
            Set<Integer> migrationNotRequiredFrom, List<Object> typeConverters, List<Object> autoMigrationSpecs) {
        super(context, name, factory, migrations, (List) callbacks, false,
                RoomDatabase.JournalMode.values()[journalMode - 1], queryExecutor, transactionExecutor,
                null, requireMigration, false, migrationNotRequiredFrom, null, null, null, null,
                typeConverters, (List) autoMigrationSpecs);
        this.a = context;
        this.b = name;
        this.c = factory;
    }
}
