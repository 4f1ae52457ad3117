package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's FlowTask (us.zoom.proguard, not served): one run of a flow
 * chain, handing each value to its consumer.
 */
public class FlowTask {
    private final FlowConsumer consumer;

    public FlowTask(FlowConsumer consumer) {
        this.consumer = consumer;
    }

    @SuppressWarnings("unchecked")
    public <T> void execute(T value) {
        if (consumer != null) {
            consumer.consume(value);
        }
    }
}
