package us.zoom.proguard;

import android.util.Log;

/**
 * Stands in for the meeting SDK's LogUtils (us.zoom.proguard, not served): exceptions the SDK would
 * report to its crash collector are written to the log instead.
 */
public final class LogUtils {
    private static final String TAG = "LogUtils";

    private LogUtils() {
    }

    public static void logException(Throwable t) {
        Log.w(TAG, "reported exception", t);
    }

    public static void handleException(Throwable t) {
        Log.w(TAG, "handled exception", t);
    }

    public static void log(String tag, String message) {
        Log.i(tag == null || tag.isEmpty() ? TAG : tag, String.valueOf(message));
    }
}
