package sinks;

import java.util.concurrent.ConcurrentLinkedQueue;

import signals.Signal;

/**
 * A sink that keeps the signals it receives, in order, until they are taken.
 */
public final class QueueSink implements Sink {
    public final ConcurrentLinkedQueue<Signal> queue = new ConcurrentLinkedQueue<>();

    public void accept(Signal signal) {
        queue.add(signal);
    }

    public Signal take() {
        return queue.poll();
    }
}
