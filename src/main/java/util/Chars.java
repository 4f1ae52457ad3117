package util;

/**
 * Shared character tables.
 */
public final class Chars {
    /** The hexadecimal digits, lower case, indexed by their value. */
    public static final char[] TABLE = "0123456789abcdef".toCharArray();

    private Chars() {
    }
}
