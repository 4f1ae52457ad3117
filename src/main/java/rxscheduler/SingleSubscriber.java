package rxscheduler;

/**
 * Receives the one value or error of a single source.
 */
public interface SingleSubscriber {
}
