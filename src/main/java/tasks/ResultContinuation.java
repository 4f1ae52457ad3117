package tasks;

/**
 * A step that runs after a task: it receives the finished task (or its result) and returns what
 * the next task holds. The caller decides the return type.
 */
public interface ResultContinuation {
    <R> R then(Object input) throws Exception;
}
