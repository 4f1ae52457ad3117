package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's StringFormatHelper (us.zoom.proguard, an outlined string helper,
 * not served): prefix + value + suffix.
 */
public final class StringFormatHelper {
    private StringFormatHelper() {
    }

    public static String format(String prefix, int value, String suffix) {
        return prefix + value + suffix;
    }
}
