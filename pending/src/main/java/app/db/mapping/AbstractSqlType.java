/*
 * Base for SQL type mappings that pairs a Java class with a java.sql.Types code and binds values
 * to prepared statements under that code. Subclasses supply the name and may override hasLength,
 * getLength and getTypeName. equals, hashCode and toString are final and are built from those
 * answers plus the stored code, so two instances giving the same answers count as the same type.
 */
package app.db.mapping;

import app.util.ComponentUtils;

import java.sql.PreparedStatement;
import java.util.Arrays;

/**
 * Abstract base type implementation.
 */
public abstract class AbstractSqlType implements SqlType {

    /** The Java type. */
    public final Class javaType;

    /** The corresponding java.sql.Types integer decl. */
    public final int sqlType;

    /**
     * Creates a new abstract type.
     *
     * @param jdbcType Java.sql.Types enum value.
     * @param javaType Java type
     */
    public AbstractSqlType(int jdbcType, Class javaType) {
        this.javaType = javaType;
        this.sqlType = jdbcType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasLength() {
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void bindValue(PreparedStatement statement, int index,
                          Object value) {
        try {
            if (value == null) {
                // A null value is bound with setNull under the stored code, so the driver is still
                // told the column's declared type.
                statement.setNull(index, sqlType);
            } else {
                statement.setObject(index, value, sqlType);
            }
        } catch (Throwable e) {
            // Driver failures such as SQLException leave through rethrow unchecked and unwrapped,
            // so bindValue needs no throws clause.
            throw rethrow(e);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Integer getLength() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTypeName() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final boolean equals(Object o) {
        boolean result = false;
        if (o instanceof SqlType) {
            SqlType type = (SqlType) o;
            result = ComponentUtils.areEqual(getName(), type.getName());
            result = result && this.sqlType == ((AbstractSqlType) type).sqlType;
            result = result && this.hasLength() == type.hasLength();
            result = result && ComponentUtils.areEqual(getTypeName(), type.getTypeName());
            result = result && ComponentUtils.areEqual(getLength(), type.getLength());
        }
        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final int hashCode() {
        // Every value hashed here is also compared in equals, so equal types always get equal
        // hashes.
        return Arrays.hashCode(new Object[]{getName(), sqlType, getLength(), getTypeName()});
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(getName());
        // Example: a subclass answering name N, hasLength true, length 20 and type name T prints
        // "N(20) T". With the defaults of this class it prints just N.
        if (hasLength()) {
            builder.append("(")
                    .append(getLength())
                    .append(")");
        }
        if (getTypeName() != null) {
            builder.append(" ").append(getTypeName());
        }
        return builder.toString();
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the original throwable propagates unchanged. Callers
        // write throw rethrow(e) so that the branch visibly ends.
        throw (T) thrown;
    }
}
