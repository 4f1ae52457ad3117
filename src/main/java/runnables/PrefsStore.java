package runnables;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Values the measurement service keeps between calls.
 */
public final class PrefsStore {
    public final AtomicReference<String> cachedInstanceId = new AtomicReference<>(null);
}
