package app.pdf;

/**
 * Life cycle of a background task.
 */
public enum TaskStatus {
    PENDING,
    RUNNING,
    FINISHED
}
