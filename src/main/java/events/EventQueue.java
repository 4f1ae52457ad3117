package events;

/**
 * Queue of events whose callbacks go through dispatcher.
 */
public final class EventQueue {
    public final EventDispatcher dispatcher;

    public EventQueue(EventDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
