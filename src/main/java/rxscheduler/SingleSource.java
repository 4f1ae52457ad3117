package rxscheduler;

/**
 * Takes a SingleSubscriber, where ObservableSource takes an ObservableSubscriber.
 */
public interface SingleSource {

    /**
     * Subscribes a given subscriber to this SingleSource instance.
     * @param observer the subscriber
     */
    void subscribe(SingleSubscriber observer);
}
