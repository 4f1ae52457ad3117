package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ExhaustiveUtil (us.zoom.proguard, not served): wraps a `when`
 * value so the compiler demands a branch for every case; returns it unchanged.
 */
public final class ExhaustiveUtil {
    private ExhaustiveUtil() {
    }

    public static <T> T exhaustive(T value) {
        return value;
    }
}
