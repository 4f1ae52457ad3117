package tasks;

/**
 * Receives the exception of a task that did not succeed.
 */
public interface OnFailureListener {
    void onFailure(Exception exception);
}
