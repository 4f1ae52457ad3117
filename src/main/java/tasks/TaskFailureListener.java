/*
 * Receives the exception that made a task fail.
 */
package tasks;

public interface TaskFailureListener {
    void onFailure(Exception exception);
}
