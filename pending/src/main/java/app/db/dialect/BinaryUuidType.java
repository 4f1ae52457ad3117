/*
 * Binds and reads a column either as a byte array or as a UUID, and kind also picks the column
 * type name and extra attributes. ServerTypeMapping creates kind 0 and VendorTypeMapping kinds 1
 * and 2 through the two-argument constructor. VendorTypeMapping also creates kind 3 through the
 * no-argument one. The byte kinds read through readBytes.
 */
package app.db.dialect;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.UUID;

import app.db.mapping.SqlKeyword;

public final class BinaryUuidType extends po.a_2 {
    // Selects which dialect variant this instance implements.
    public final int kind;

    /**
     * Kind is not range-checked; a value outside 0 to 3 takes each switch's default branch.
     */
    public BinaryUuidType(int sqlType, int kind) {
        super(sqlType, byte[].class);
        this.kind = kind;
    }

    @Override
    public final void f(PreparedStatement stmt, int index, Object value) {
        try {
            switch (kind) {
                case 3:
                    stmt.setObject(index, (UUID) value);
                    return;
                default:
                    super.f(stmt, index, value);
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * wasNull is checked after getBytes because it reports on the last column read, so SQL NULL
     * yields null.
     */
    public final byte[] readBytes(ResultSet resulSet, int columnIndex) throws SQLException {
        switch (kind) {
            case 0:
                byte[] raw = resulSet.getBytes(columnIndex);
                return resulSet.wasNull() ? null : raw;
            case 1:
                byte[] raws = resulSet.getBytes(columnIndex);
                return resulSet.wasNull() ? null : raws;
            case 2:
                byte[] rawa = resulSet.getBytes(columnIndex);
                return resulSet.wasNull() ? null : rawa;
            default:
                byte[] raw1 = resulSet.getBytes(columnIndex);
                return resulSet.wasNull() ? null : raw1;
        }
    }

    /**
     * Every non-zero kind returns typeName(), so kind 2 gives "bytea". Kind 0 maps the inherited b
     * instead: BINARY gives "char", VARBINARY gives SqlKeyword.VARCHAR, and anything else throws
     * IllegalArgumentException.
     */
    @Override
    public final Object a() {
        if (kind != 0) {
            if (kind == 1 || kind != 2) {
                return typeName();
            }
            return typeName();
        }
        switch (b) {
            case Types.BINARY:
                return "char";
            case Types.VARBINARY:
                return SqlKeyword.VARCHAR;
            default:
                throw new IllegalArgumentException();
        }
    }

    /**
     * Kind 1 answers true only when b is Types.VARBINARY, so its BINARY instance answers false.
     */
    @Override
    public final boolean d() {
        boolean matches = false;
        switch (kind) {
            case 0:
                return true;
            case 1:
                if (b == Types.VARBINARY) {
                    matches = true;
                }
                return matches;
            default:
                return false;
        }
    }

    @Override
    public final Integer g() {
        switch (kind) {
            case 0:
                return 32;
            default:
                return null;
        }
    }

    /**
     * Non-byte kinds cast getObject's result through the inherited a before checking wasNull.
     */
    @Override
    public final Object c(ResultSet resultSet, int columnIndex) throws SQLException {
        switch (kind) {
            case 0:
                return readBytes(resultSet, columnIndex);
            case 1:
                return readBytes(resultSet, columnIndex);
            case 2:
                return readBytes(resultSet, columnIndex);
            default:
                Object obj = resultSet.getObject(columnIndex);
                Object value = a.cast(obj);
                return resultSet.wasNull() ? null : value;
        }
    }

    @Override
    public final String h() {
        switch (kind) {
            case 0:
                return "for bit data";
            default:
                return null;
        }
    }

    public final String typeName() {
        switch (kind) {
            case 1:
                return "raw";
            case 2:
                return "bytea";
            default:
                return "uuid";
        }
    }

    public BinaryUuidType() {
        super(Types.JAVA_OBJECT, UUID.class);
        kind = 3;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so no throws clause is needed; the RuntimeException return type
        // lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
