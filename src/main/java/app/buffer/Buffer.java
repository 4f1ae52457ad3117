package app.buffer;

/**
 * A sequence of bytes held in segments (the head segment, and the byte count).
 */
public final class Buffer {
    public Segment head;

    public long size;
}
