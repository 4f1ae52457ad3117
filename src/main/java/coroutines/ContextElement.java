package coroutines;

/**
 * Marks a value that is kept in a coroutine context.
 */
public interface ContextElement {
}
