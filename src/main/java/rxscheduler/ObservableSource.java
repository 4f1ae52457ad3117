package rxscheduler;

/**
 * Represents a basic source for the observable pattern.
 */
public interface ObservableSource {

    /**
     * Subscribes the specified subscriber to this source.
     *
     * @param observer the subscriber to notify of events emitted by this source
     */
    void subscribe(ObservableSubscriber observer);
}
