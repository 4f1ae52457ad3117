package extraction;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

import operations.IndexedOperation;

/**
 * The install sessions of packs by id. Operations on it run under its lock.
 */
public final class SessionRegistry implements IndexedOperation.Handler {
    public final Map<Integer, Bundle> sessions = new HashMap<>();

    public synchronized Object execute(IndexedOperation operation) {
        return operation.call();
    }

    /**
     * kind 14 records a session update from a status bundle and answers whether the session is
     * new or changed, that is whether extraction should run.
     */
    @Override
    public Object run(int kind, Object arg) {
        if (kind == 14) {
            Bundle update = (Bundle) arg;
            int sessionId = update.getInt("session_id", -1);
            if (sessionId < 0) {
                return Boolean.FALSE;
            }
            Bundle previous = sessions.put(sessionId, new Bundle(update));
            return previous == null || previous.getInt("status") != update.getInt("status");
        }
        throw new IllegalArgumentException("Unknown operation " + kind);
    }
}
