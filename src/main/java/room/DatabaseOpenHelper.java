package room;

import androidx.room.DatabaseConfiguration;
import androidx.room.RoomOpenHelper;

/**
 * Room's open helper for MedAceDatabase: the delegate's schema with the identity hash that its
 * createAllTables writes to room_master_table, checked on every open.
 */
public final class DatabaseOpenHelper extends RoomOpenHelper {
    public static final String IDENTITY_HASH = "052488be326824de333415d3e315f3b5";

    public DatabaseOpenHelper(DatabaseConfiguration configuration, RoomOpenHelper.Delegate delegate) {
        super(configuration, delegate, IDENTITY_HASH, IDENTITY_HASH);
    }
}
