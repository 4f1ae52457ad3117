package rxscheduler;

/**
 * Receives what an observable source emits.
 */
public interface ObservableSubscriber {
}
