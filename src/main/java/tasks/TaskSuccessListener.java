/*
 * Receives the result value of a task that succeeded.
 */
package tasks;

public interface TaskSuccessListener {
    void onSuccess(Object result);
}
