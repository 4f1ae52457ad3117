package signals;

import sinks.Sink;

/**
 * Sends signals to one sink.
 */
public final class Emitter {
    public final Sink sink;

    public Emitter(Sink sink) {
        this.sink = sink;
    }
}
