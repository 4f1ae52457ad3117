package connection;

import android.os.Bundle;

/**
 * The lifecycle stage of the host a callback attaches to (0 none, 1 created, 2 started,
 * 3 resumed, 4 stopped, 5 destroyed) and the bundle it saved.
 */
public final class SessionInfo {
    public int stage;
    public Bundle savedBundle;
}
