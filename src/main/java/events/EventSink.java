package events;

/**
 * Receives results: deliver passes a value (null for an empty result), deliverCode a status code.
 */
public interface EventSink {
    void deliver(Object value);

    void deliverCode(int code);
}
