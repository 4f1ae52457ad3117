package z3;

import java.util.List;

import androidx.room.util.TableInfo;

/**
 * Stands in for androidx.room.util.TableInfo.Index: new d_2(name, unique, columns, orders); a holds
 * the real index.
 */
public final class d_2 {
    public final TableInfo.Index a;

    public d_2(String name, boolean unique, List<String> columns, List<String> orders) {
        this.a = new TableInfo.Index(name, unique, columns, orders);
    }
}
