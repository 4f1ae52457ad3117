/*
 * Reads the rx2.buffer-size system property once at class load, defaulting to 128.
 */
package rxscheduler;

public abstract class RxBufferSizes {

    public static final int bufferSize;

    static {
        // Values below 16, including negatives, are raised to 16. For example, 8 becomes 16 and
        // 256 stays 256.
        bufferSize = Math.max(16, Integer.getInteger("rx2.buffer-size", 128).intValue());
    }
}
