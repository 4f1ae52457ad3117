package app.api.connection;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks pending results in a weakly referenced set.
 *
 * Consists of:
 * - A set of tracked BasePendingResult instances (weak references)
 * - A DeathRecipient pointing back to this tracker
 */
public final class PendingResultTracker {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
    /**
     * Weak keys let a pending result be collected once nothing else holds it; the synchronized
     * wrapper guards concurrent adds and removes.
     */
    public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<BasePendingResult<?>, Boolean>()));
    public final DeathRecipient deathRecipient = new DeathRecipient(this);

    /**
     * Clears each tracked result's reference, cancels it when its client is
     * gone or its flag is not set, and stops tracking it once it is flagged
     * as canceled.
     */
    public final void cancelAll() {
        // Iterates over a snapshot array so the removals below do not disturb the live set.
        for (BasePendingResult<?> r : (BasePendingResult[]) pendingResults.toArray(new BasePendingResult[0])) {
            r.g.set(null);
            boolean canceled;
            synchronized (r.a) {
                // Cancels when the result's client reference is gone or its l flag is clear.
                if (r.c.get() == null || !r.l) {
                    r.h();
                }
                synchronized (r.a) {
                    canceled = r.j;
                }
            }
            // Results not flagged as canceled stay tracked.
            if (canceled) {
                pendingResults.remove(r);
            }
        }
    }
}
