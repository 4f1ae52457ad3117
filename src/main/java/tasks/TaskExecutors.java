package tasks;

import androidx.appcompat.app.q0_2;

import executors.IndexedExecutor;

/**
 * Holds two shared executors, workExecutor and mainExecutor, created once at class load.
 */
public abstract class TaskExecutors {
    public static final IndexedExecutor workExecutor = new IndexedExecutor(3);
    public static final q0_2 mainExecutor = new q0_2(3);
}
