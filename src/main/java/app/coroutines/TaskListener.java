package app.coroutines;

/**
 * Hears a background task; a task may carry one.
 */
public interface TaskListener {
}
