package app.buffer;

/**
 * A source that reads ahead in an upstream buffered source without consuming it.
 */
public final class PeekSource {
    public final BufferedSource upstream;

    public PeekSource(BufferedSource upstream) {
        this.upstream = upstream;
    }
}
