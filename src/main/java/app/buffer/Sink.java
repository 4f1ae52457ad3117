/*
 * Minimal write target that takes byteCount bytes from a Buffer, can be flushed and closed, and
 * exposes a Timeout.
 */
package app.buffer;

import java.io.Closeable;
import java.io.Flushable;

public interface Sink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    Timeout timeout();

    void write(Buffer buffer, long byteCount);
}
