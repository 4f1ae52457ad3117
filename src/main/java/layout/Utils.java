package layout;

/**
 * Looks values up in a Source.
 */
public final class Utils {
    private Utils() {
    }

    /** The value at the path, or null when there is no source. */
    public static Object resolve(Source source, int[] path) {
        return source == null ? null : source.valueAt(path);
    }
}
