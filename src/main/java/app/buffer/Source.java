/*
 * Minimal read source that pulls bytes into a Buffer, limited by byteCount, and exposes a Timeout.
 */
package app.buffer;

import java.io.Closeable;

public interface Source extends Closeable {
    long read(Buffer buffer, long byteCount);

    Timeout timeout();
}
