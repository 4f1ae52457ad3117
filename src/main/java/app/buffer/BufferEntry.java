package app.buffer;

/**
 * A keyed entry handed to the subscription selectors; key is what they select.
 */
public final class BufferEntry {
    public final Object key;

    public BufferEntry(Object key) {
        this.key = key;
    }
}
