/*
 * Keeps failed session ids in a set, so a repeated report adds nothing.
 */
package extraction;

import java.util.HashSet;
import java.util.Set;

/**
 * Records which sessions failed.
 */
public final class StatusReporter {
    public final Set<Integer> failedSessions = new HashSet<>();

    public synchronized void reportFailure(int sessionId) {
        failedSessions.add(sessionId);
    }
}
