package actions;

/**
 * A task a scheduler runs.
 */
public interface Action extends Runnable {
}
