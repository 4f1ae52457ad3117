/*
 * Listener that is given the finished task itself, not its result.
 */
package tasks;

public interface TaskCompleteListener {
    void onComplete(Task task);
}
