package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's LogMessageUtil (us.zoom.proguard, an outlined string helper, not
 * served): a log line of a prefix and an exception.
 */
public final class LogMessageUtil {
    private LogMessageUtil() {
    }

    public static String format(String prefix, Throwable t) {
        return prefix + t;
    }

    public static String getLogMessage(String prefix, Throwable t) {
        return prefix + t;
    }
}
