package app.buffer;

/**
 * A source reading a file handle from a position on; the handle counts it as an open stream.
 */
public final class PostAdapter {
    public final FileHandle fileHandle;

    public long position;

    public boolean closed;

    public PostAdapter(FileHandle fileHandle, long position) {
        this.fileHandle = fileHandle;
        this.position = position;
    }
}
