/*
 * The task's state (complete, canceled, result, exception) is guarded by lock and set at most
 * once, by setResult, setException or setCanceled. Each completion flushes listenerQueue, which
 * hands the task to every queued Entry. Adding a listener enqueues a TaskCallback and then calls
 * notifyListeners, so a listener added after completion is delivered at once on the caller's
 * thread. h and g read the stored outcome under the same lock.
 */
package tasks;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task that CompletionSource and the continuations complete. Listeners added before completion
 * wait in listenerQueue; those added later run at once.
 */
public class TaskImpl extends Task {

    /** Something that wants to hear when the task finishes. */
    public interface Entry {
        void deliver(Task task);
    }

    /** Listeners waiting for the task; each one is handed out once. */
    public static final class ListenerQueue {
        private final Object lock = new Object();
        private ArrayDeque<Entry> entries;
        /**
         * True while one thread drains the queue. A concurrent flush returns at once and leaves
         * its entries to that drain.
         */
        private boolean flushing;

        public void enqueue(Entry entry) {
            synchronized (lock) {
                if (entries == null) {
                    entries = new ArrayDeque<>();
                }
                entries.add(entry);
            }
        }

        public void flush(Task task) {
            synchronized (lock) {
                // A null deque means nothing was ever enqueued, so there is nothing to deliver.
                if (entries == null || flushing) {
                    return;
                }
                flushing = true;
            }
            // Each entry is polled under the lock but delivered outside it. A listener that adds
            // more listeners therefore does not block, and this loop picks the new entries up
            // before it clears flushing.
            while (true) {
                Entry next;
                synchronized (lock) {
                    next = entries.poll();
                    if (next == null) {
                        // flushing is cleared in the same locked block that finds the queue empty.
                        // An entry enqueued right after this is then caught by its own
                        // notifyListeners call and is not lost.
                        flushing = false;
                        return;
                    }
                }
                next.deliver(task);
            }
        }
    }

    public final Object lock = new Object();
    public final ListenerQueue listenerQueue = new ListenerQueue();
    public boolean complete;
    public boolean canceled;
    public Object result;
    public Exception exception;

    public final void setResult(Object value) {
        synchronized (lock) {
            // A second completion throws instead of overwriting the first outcome.
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            result = value;
        }
        notifyListeners();
    }

    public final void setException(Exception failure) {
        // null is refused because a null exception is what marks a task as not failed in
        // isSuccessful and h.
        if (failure == null) {
            throw new NullPointerException("Exception must not be null");
        }
        synchronized (lock) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            exception = failure;
        }
        notifyListeners();
    }

    public final boolean setCanceled() {
        synchronized (lock) {
            // Unlike the setters, canceling a task that has already finished is not an error. It
            // returns false and keeps the outcome.
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
        }
        notifyListeners();
        return true;
    }

    /** Hands the task to every waiting listener, if it is complete. */
    public final void notifyListeners() {
        synchronized (lock) {
            // Before completion the queue is left alone, and listeners wait in it until a setter
            // calls back here.
            if (!complete) {
                return;
            }
        }
        listenerQueue.flush(this);
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            // A pending, canceled or failed task all count as unsuccessful.
            return complete && !canceled && exception == null;
        }
    }

    public final TaskImpl addCompleteListener(Executor executor, TaskCompleteListener listener) {
        // The entry is enqueued before the notify. On a completed task the flush delivers it
        // straight away; on a pending one the notify returns and the entry waits.
        listenerQueue.enqueue(new TaskCallback(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task d(Executor executor, TaskSuccessListener listener) {
        listenerQueue.enqueue(new TaskCallback(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Task c(Executor executor, TaskFailureListener listener) {
        listenerQueue.enqueue(new TaskCallback(executor, listener));
        notifyListeners();
        return this;
    }

    @Override
    public final Object h() {
        synchronized (lock) {
            // Reading an unfinished task throws rather than waiting for it.
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new ExecutionFailure(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception g() {
        synchronized (lock) {
            // Null alike for pending, canceled and successful tasks.
            return exception;
        }
    }
}
