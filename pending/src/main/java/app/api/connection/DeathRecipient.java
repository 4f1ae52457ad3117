package app.api.connection;

// DeathRecipient
// Holds a back-reference to the PendingResultTracker that owns it.
public final class DeathRecipient {
    public final PendingResultTracker tracker;

    /**
     * Only stores the owner; each PendingResultTracker creates exactly one of these.
     */
    public DeathRecipient(PendingResultTracker tracker) {
        this.tracker = tracker;
    }
}
