package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's FormatUtil (us.zoom.proguard, not served): joins log text.
 */
public final class FormatUtil {
    private FormatUtil() {
    }

    public static String concat(String first, String second) {
        return String.valueOf(first) + second;
    }
}
