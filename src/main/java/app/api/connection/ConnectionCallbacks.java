package app.api.connection;

import android.os.Bundle;

// ConnectionCallbacks
// Interface for connection lifecycle callbacks.
public interface ConnectionCallbacks {
    /**
     * Called once a connection completes; connectionHint is passed on as delivered.
     */
    void onConnected(Bundle connectionHint);

    void onConnectionSuspended(int cause);
}
