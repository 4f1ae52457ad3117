package outline;

/**
 * Builds a log line from its parts, as string concatenation would.
 */
public final class ConcatHelper {
    private ConcatHelper() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }
}
