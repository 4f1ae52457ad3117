package app.db.mapping;

/**
 * SQL keywords the statement builder writes.
 */
public enum SqlKeyword {
    ASC, BY, DEFAULT, DESC, DISTINCT, FROM, INSERT, INTO, LIMIT, ORDER, SELECT, SET, UPDATE, VALUES, WHERE;

    @Override
    public String toString() {
        return name();
    }
}
