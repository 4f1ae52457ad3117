package app.coroutines;

/**
 * Marks a task that a dispatcher may run directly.
 */
public interface ExecutableTask {
}
