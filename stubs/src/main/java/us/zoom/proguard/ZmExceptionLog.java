package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's ZmExceptionLog (us.zoom.proguard, not served): reports an
 * unexpected state (LogUtils).
 */
public final class ZmExceptionLog {
    private ZmExceptionLog() {
    }

    public static void logException(String message) {
        LogUtils.reportException(new IllegalStateException(message));
    }
}
