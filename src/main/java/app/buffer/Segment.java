package app.buffer;

/**
 * A piece of a buffer: data[pos, limit) are the readable bytes; shared segments' data is not
 * written; segments link to the next and previous ones.
 */
public final class Segment {
    public static final int SIZE = 8192;

    public final byte[] data;

    public int pos;

    public int limit;

    public boolean shared;

    public boolean owner;

    public Segment next;

    public Segment prev;

    public Segment() {
        this.data = new byte[SIZE];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared, boolean owner) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = owner;
    }
}
