package tasks;

import androidx.appcompat.app.q0_2;

import java.util.concurrent.Executor;

/**
 * Executors used when a listener is added without one.
 */
public final class ExecutorHolder {
    /** Runs listeners on the main thread. */
    public static final Executor defaultExecutor = TaskExecutors.mainExecutor;
    /** Runs listeners on the thread that completes the task. */
    public static final q0_2 directExecutor = new q0_2(0);

    private ExecutorHolder() {
    }
}
