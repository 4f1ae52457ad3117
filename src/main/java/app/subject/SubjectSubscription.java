package app.subject;

import java.util.concurrent.atomic.AtomicBoolean;

import rxscheduler.g_2;
import app.rx.disposable.b_2;

/**
 * The inherited boolean becomes true once disposed. PublishSubject skips disposed entries when
 * delivering.
 */
public final class SubjectSubscription extends AtomicBoolean implements b_2 {
    public final g_2 downstream;
    public final PublishSubject parent;

    public SubjectSubscription(g_2 actual, PublishSubject parent) {
        this.downstream = actual;
        this.parent = parent;
    }

    // Disposes once and detaches from the subject
    @Override
    public final void d() {
        // compareAndSet ensures repeated or concurrent calls detach only once.
        if (compareAndSet(false, true)) {
            this.parent.remove(this);
        }
    }
}
