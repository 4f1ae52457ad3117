/*
 * Holds one shared java.util.logging Logger, created at class load under a fixed name.
 */
package app.buffer;

import java.util.logging.Logger;

public abstract class Okio {
    public static final Logger LOGGER = Logger.getLogger("okio.Okio");
}
