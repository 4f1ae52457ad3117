package app.runnables;

import tasks.CompletionSource;
import tasks.Task;
import tasks.TaskCompleteListener;
import tasks.TaskImpl;

/**
 * Finishes the work of a TaskRunnable once a task it waited for completes. kind 7 passes the
 * finished task's outcome on to the runnable's CompletionSource.
 */
public final class DeferredAction implements TaskCompleteListener {
    public final Object owner;
    public final int kind;

    public DeferredAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task task) {
        CompletionSource source = (CompletionSource) ((TaskRunnable) owner).target;
        TaskImpl impl = (TaskImpl) task;
        if (impl.isSuccessful()) {
            source.setResult(impl.result);
        } else if (impl.canceled) {
            source.task.setCanceled();
        } else {
            source.setException(impl.g());
        }
    }
}
