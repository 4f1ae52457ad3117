/*
 * Wraps one listener so that TaskImpl's listener queue can hand it the finished task through
 * deliver. deliver compares the task's outcome with kind and drops the callback when they do not
 * match. Otherwise it schedules the work on the executor: cancellation runs inline in a lambda,
 * and the other kinds go through a TaskRunnable built with this object. For the continuation kind,
 * the three listener methods pass an outcome on to resultTask, which accepts only one completion.
 */
package tasks;

import java.util.concurrent.Executor;

import app.runnables.TaskRunnable;

/**
 * One listener of a task with the executor it runs on. kind picks what it listens for: 5 complete,
 * 6 failure, 7 success, 8 a success continuation (handle holds the continuation and resultTask
 * receives its outcome), 9 cancellation. For kinds 5 to 7 and 9 handle is the lock held while the
 * listener runs.
 */
public final class TaskCallback implements TaskImpl.Entry, TaskSuccessListener, TaskFailureListener, CanceledCallback {
    public final Executor executor;
    public final Object handle;
    public final Object listener;
    public final int kind;
    public final TaskImpl resultTask;

    public TaskCallback(Executor executor, TaskCompleteListener listener) {
        // Each plain listener gets its own new lock object, so separate callbacks do not share a
        // lock.
        this(executor, new Object(), listener, 5, null);
    }

    public TaskCallback(Executor executor, TaskFailureListener listener) {
        this(executor, new Object(), listener, 6, null);
    }

    public TaskCallback(Executor executor, TaskSuccessListener listener) {
        this(executor, new Object(), listener, 7, null);
    }

    public TaskCallback(Executor executor, ResultContinuation continuation, TaskImpl resultTask) {
        // The continuation takes the handle slot and listener stays null, so kind 8 has no lock
        // object.
        this(executor, continuation, null, 8, resultTask);
    }

    public TaskCallback(Executor executor, CanceledCallback listener) {
        this(executor, new Object(), listener, 9, null);
    }

    private TaskCallback(Executor executor, Object handle, Object listener, int kind, TaskImpl resultTask) {
        this.executor = executor;
        this.handle = handle;
        this.listener = listener;
        this.kind = kind;
        this.resultTask = resultTask;
    }

    @Override
    public void deliver(Task task) {
        TaskImpl impl = (TaskImpl) task;
        switch (kind) {
            case 6:
                // Failure listeners are skipped on success and also on cancellation, because
                // setCanceled stores no exception.
                if (impl.isSuccessful() || impl.canceled) {
                    return;
                }
                break;
            case 7:
                // isSuccessful is false for both canceled and failed tasks, so only a stored
                // result reaches a success listener.
                if (!impl.isSuccessful()) {
                    return;
                }
                break;
            case 9:
                if (!impl.canceled) {
                    return;
                }
                // Cancellation skips TaskRunnable and calls the listener directly on the executor,
                // holding this callback's own lock.
                executor.execute(() -> {
                    synchronized (handle) {
                        if (listener != null) {
                            ((CanceledCallback) listener).onCanceled();
                        }
                    }
                });
                return;
            // Kinds 5 and 8 reach the runnable whatever the outcome. Kind 8 then completes
            // resultTask through the methods below.
            default:
                break;
        }
        executor.execute(new TaskRunnable(kind, task, this));
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultTask.setCanceled();
    }
}
