package tasks;

import java.util.concurrent.Executor;

/**
 * A result that becomes available later. d adds a success listener, c a failure listener, h reads
 * the result and g the exception.
 */
public abstract class Task {

    public abstract Task d(Executor executor, TaskSuccessListener listener);

    public abstract Task c(Executor executor, TaskFailureListener listener);

    /** The result; throws ExecutionFailure for a failed task and CancellationException for a canceled one. */
    public abstract Object h();

    /** The exception of a failed task, null otherwise. */
    public abstract Exception g();
}
