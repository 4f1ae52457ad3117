/*
 * Schema hooks for a database at a fixed version: subclasses create and drop all tables, react to
 * the create, open and migration stages, and validate the schema, reporting the outcome as a
 * ValidationResult.
 */
package room;

import sqlite.SqlDatabase;

public abstract class RoomOpenCallback {
    public final int version;

    public RoomOpenCallback(int version) {
        this.version = version;
    }

    public abstract void createAllTables(SqlDatabase sqlDatabase);

    public abstract void dropAllTables(SqlDatabase sqlDatabase);

    public abstract void onCreate(SqlDatabase sqlDatabase);

    public abstract void onOpen(SqlDatabase sqlDatabase);

    public abstract void onPostMigrate(SqlDatabase sqlDatabase);

    public abstract void onPreMigrate(SqlDatabase sqlDatabase);

    public abstract ValidationResult onValidateSchema(SqlDatabase sqlDatabase);
}
