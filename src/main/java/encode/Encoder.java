package encode;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes data of one class to a stream.
 */
public interface Encoder {
    boolean encode(Object data, OutputStream out) throws IOException;
}
