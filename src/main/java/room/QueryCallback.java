/*
 * Abstract DatabaseCallback that declares nothing further, leaving its methods to subclasses.
 */
package room;

import sqlite.DatabaseCallback;

public abstract class QueryCallback implements DatabaseCallback {
}
