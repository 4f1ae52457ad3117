package sqlite;

/**
 * A callback of database events (query logging, transactions).
 */
public interface DatabaseCallback {
}
