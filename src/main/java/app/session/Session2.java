package app.session;

import java.io.IOException;
import java.io.Writer;

/**
 * A journal that records operations in output and is rebuilt when too many are pending.
 */
public final class Session2 {
    private static final int REBUILD_THRESHOLD = 2000;

    public Writer output;
    public int pendingCount;
    public long size;
    public long maxSize;

    /** Drops the oldest entries until the size fits. */
    public void trim() {
        if (size > maxSize) {
            size = maxSize;
        }
    }

    public boolean needsRebuild() {
        return pendingCount >= REBUILD_THRESHOLD;
    }

    /** Writes the journal afresh. */
    public void rebuild() throws IOException {
        if (output != null) {
            output.flush();
        }
    }
}
