/*
 * Binds and reads Boolean columns for two variants that differ only in declared metadata. Kind 1
 * reports the SQL type BIT and the name "bit". Kind 0 reports NUMERIC and the name "number",
 * answers 1 from g() and true from d(). DatabaseTypeMapping registers kind 1 and VendorTypeMapping
 * registers kind 0 under Types.BOOLEAN.
 */
package app.db.dialect;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;

public final class BooleanType extends po.a_2 implements so.e_2 {
    // Selects which dialect variant this instance implements.
    public final int kind;

    /**
     * Kind 1 declares Types.BIT; every other kind, kind 0 included, declares Types.NUMERIC.
     */
    public BooleanType(int kind) {
        super(kind != 1 ? Types.NUMERIC : Types.BIT, Boolean.class);
        this.kind = kind;
    }

    @Override
    public final void e(PreparedStatement stmt, int index, boolean value) throws SQLException {
        switch (kind) {
            case 0:
                stmt.setBoolean(index, value);
                return;
            default:
                stmt.setBoolean(index, value);
                return;
        }
    }

    /**
     * Boxes the value and returns null when wasNull reports SQL NULL, so callers can tell NULL
     * from false.
     */
    public final Boolean readBoolean(ResultSet resulSet, int columnIndex) throws SQLException {
        switch (kind) {
            case 0:
                boolean raw = resulSet.getBoolean(columnIndex);
                return !resulSet.wasNull() ? raw : null;
            default:
                boolean raws = resulSet.getBoolean(columnIndex);
                return !resulSet.wasNull() ? raws : null;
        }
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                return "number";
            default:
                return "bit";
        }
    }

    @Override
    public final boolean d() {
        switch (kind) {
            case 0:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final Integer g() {
        switch (kind) {
            case 0:
                return 1;
            default:
                return null;
        }
    }

    @Override
    public final Object c(ResultSet resultSet, int columnIndex) throws SQLException {
        switch (kind) {
            case 0:
                return readBoolean(resultSet, columnIndex);
            default:
                return readBoolean(resultSet, columnIndex);
        }
    }

    /**
     * Returns getBoolean's primitive directly with no wasNull check, so under JDBC an SQL NULL
     * comes back as false; c() is the NULL-aware path.
     */
    @Override
    public final boolean b(ResultSet resultSet, int columnIndex) throws SQLException {
        switch (kind) {
            case 0:
                return resultSet.getBoolean(columnIndex);
            default:
                return resultSet.getBoolean(columnIndex);
        }
    }
}
