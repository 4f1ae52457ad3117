package dispatch;

import java.util.ArrayDeque;

import app.coroutines.EventLoop;

/**
 * A continuation with the queue of unconfined tasks waiting to run on its event loop.
 */
public final class DispatchedContinuation {
    public final EventLoop eventLoop;
    private final ArrayDeque<Runnable> unconfinedQueue = new ArrayDeque<>();

    public DispatchedContinuation(EventLoop eventLoop) {
        this.eventLoop = eventLoop;
    }

    public synchronized void enqueue(Runnable task) {
        unconfinedQueue.add(task);
    }

    /** The next waiting task, or null when none is left. */
    public synchronized Runnable pollTask() {
        return unconfinedQueue.poll();
    }
}
