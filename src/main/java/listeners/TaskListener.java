package listeners;

/**
 * Receives the outcome of a background task: the result, or the exception when it failed.
 */
public interface TaskListener {
    void handle(Object outcome);
}
