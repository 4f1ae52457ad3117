package room;

import sqlite.DatabaseCallback;

/**
 * Abstract DatabaseCallback with no members of its own; subclasses supply the behavior.
 */
public abstract class TransactionCallback implements DatabaseCallback {
}
