package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ExceptionFormatHelper (us.zoom.proguard, an outlined string
 * helper, not served): prefix followed by the exception.
 */
public final class ExceptionFormatHelper {
    private ExceptionFormatHelper() {
    }

    public static String format(String prefix, Throwable t) {
        return prefix + t;
    }
}
