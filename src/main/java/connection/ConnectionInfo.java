package connection;

import android.os.Bundle;

/**
 * The lifecycle state of the host a callback attaches to (0 none, 1 created, 2 started,
 * 3 resumed, 4 stopped, 5 destroyed) and the state it saved.
 */
public final class ConnectionInfo {
    public int state;
    public Bundle savedState;
}
