package parcelables;

import java.nio.charset.StandardCharsets;

import app.buffer.AuthHolder;

/**
 * The network module instance the singleton component is created with (its bindings are built by
 * the component's provider cases), and two static helpers its callers reach through it.
 */
public interface NetworkModule {

    /**
     * The UTF-8 bytes of the text as a byte string.
     */
    static AuthHolder encodeUtf8(String text) {
        return new AuthHolder(text.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * The value a selector hands on for an entry: the entry's key itself.
     */
    static Object resolve(Object key) {
        return key;
    }
}
