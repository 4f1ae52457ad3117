package tasks;

import java.util.concurrent.Executor;

import app.runnables.TaskRunnable;

/**
 * Runs a continuation once its source task finishes and completes resultTask with the outcome.
 * kind 3 takes the continuation's value as the result; kind 4 expects a task and follows it.
 */
public final class ContinuationRunner implements TaskImpl.Entry, TaskSuccessListener, TaskFailureListener, CanceledCallback {
    public final Executor executor;
    public final ResultContinuation continuation;
    public final TaskImpl resultTask;
    public final int kind;

    public ContinuationRunner(Executor executor, ResultContinuation continuation, TaskImpl resultTask, int kind) {
        this.executor = executor;
        this.continuation = continuation;
        this.resultTask = resultTask;
        this.kind = kind;
    }

    @Override
    public void deliver(Task task) {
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
