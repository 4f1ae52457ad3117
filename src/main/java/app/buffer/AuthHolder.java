package app.buffer;

/**
 * An immutable sequence of bytes (a byte string); data is not copied, so it must not be changed.
 */
public class AuthHolder {
    public static final AuthHolder EMPTY = new AuthHolder(new byte[0]);

    public final byte[] data;

    public AuthHolder(byte[] data) {
        this.data = data;
    }

    public final int size() {
        return data.length;
    }
}
