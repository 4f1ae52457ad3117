package app.buffer;

import java.io.InputStream;

/**
 * A buffered source read as an input stream.
 */
public abstract class SourceInputStream extends InputStream {
}
