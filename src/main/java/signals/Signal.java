package signals;

/**
 * A value an Emitter sends to its sink.
 */
public final class Signal {
    public final Object value;

    public Signal(Object value) {
        this.value = value;
    }
}
