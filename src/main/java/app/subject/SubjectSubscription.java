/*
 * Per-observer handle for a PublishSubject: the inherited boolean records disposal, and the
 * subject skips flagged entries when delivering.
 */
package app.subject;

import java.util.concurrent.atomic.AtomicBoolean;

import rxscheduler.ValueObserver;
import app.rx.disposable.SubscriptionHandle;

public final class SubjectSubscription extends AtomicBoolean implements SubscriptionHandle {
    public final ValueObserver downstream;
    public final PublishSubject parent;

    public SubjectSubscription(ValueObserver actual, PublishSubject parent) {
        this.downstream = actual;
        this.parent = parent;
    }

    // Disposes once and detaches from the subject
    @Override
    public final void d() {
        // compareAndSet lets only the first of repeated or concurrent d() calls reach remove.
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }
}
