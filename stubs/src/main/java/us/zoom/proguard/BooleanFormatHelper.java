package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's BooleanFormatHelper (us.zoom.proguard, an outlined string
 * helper, not served): prefix + value + suffix.
 */
public final class BooleanFormatHelper {
    private BooleanFormatHelper() {
    }

    public static String format(String prefix, boolean value, String suffix) {
        return prefix + value + suffix;
    }
}
