/*
 * Builds BASE64_ALPHABET at class load as the UTF-8 bytes of the standard 64-character Base64
 * alphabet, so index n holds the character for 6-bit value n.
 */
package app.buffer;

import parcelables.NetworkModule;

public abstract class Base642 {
    public static final byte[] BASE64_ALPHABET;

    static {
        AuthHolder authHolder = AuthHolder.EMPTY;
        BASE64_ALPHABET = NetworkModule.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").data;
        NetworkModule.encodeUtf8("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
