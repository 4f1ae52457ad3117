package we;

import androidx.room.RoomDatabase;

/**
 * Stands in for androidx.room.RoomDatabase.MigrationContainer, built as new c_2(kind); the
 * container starts empty.
 */
public final class c_2 extends RoomDatabase.MigrationContainer {
    public final int a;

    public c_2(int kind) {
        this.a = kind;
    }
}
