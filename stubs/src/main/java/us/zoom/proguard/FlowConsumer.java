package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's FlowConsumer (us.zoom.proguard, not served): the step a JS flow
 * chain runs with the value it is given.
 */
public interface FlowConsumer<T> {
    void consume(T value);
}
