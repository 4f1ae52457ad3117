package z3;

import androidx.room.util.TableInfo;

/**
 * Stands in for androidx.room.util.TableInfo.Column as the generated database builds it:
 * new a_2(name, type, defaultValue, primaryKeyPosition, createdFrom, notNull); a holds the real column.
 */
public final class a_2 {
    public final TableInfo.Column a;

    public a_2(String name, String type, String defaultValue, int primaryKeyPosition, int createdFrom, boolean notNull) {
        this.a = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }
}
