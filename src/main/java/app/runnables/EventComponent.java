package app.runnables;

import android.os.Looper;

import events.EventDispatcher;

/**
 * Part of the measurement service that runs on its worker thread. The worker thread is the first
 * thread that asks; the main thread never qualifies.
 */
public class EventComponent {
    private Thread workerThread;
    public boolean initialized;
    public EventDispatcher eventInterceptor;

    public void checkInitialized() {
        initialized = true;
    }

    public synchronized void checkOnWorkerThread() {
        Thread current = Thread.currentThread();
        if (Looper.getMainLooper() != null && Looper.getMainLooper().getThread() == current) {
            throw new IllegalStateException("Call expected from worker thread");
        }
        if (workerThread == null) {
            workerThread = current;
        } else if (workerThread != current) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
