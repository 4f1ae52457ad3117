/*
 * Receives notice that a task was canceled, with no result.
 */
package tasks;

public interface CanceledCallback {
    void onCanceled();
}
