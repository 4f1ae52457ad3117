package listeners;

/**
 * The state of a background task.
 */
public enum TaskStatus {
    RUNNING,
    SUCCESS,
    FAILED
}
