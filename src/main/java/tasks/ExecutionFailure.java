package tasks;

/**
 * Thrown when the result of a failed task is read; the task's exception is the cause.
 */
public class ExecutionFailure extends RuntimeException {
    public ExecutionFailure(Throwable cause) {
        super(cause);
    }
}
