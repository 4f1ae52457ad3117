package us.zoom.proguard;

import android.util.Log;

/**
 * Stands in for the meeting SDK's LogHelper (us.zoom.proguard, not served): writes a line to the
 * log.
 */
public final class LogHelper {
    private static final String TAG = "LogHelper";

    private LogHelper() {
    }

    public static void log(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    /** Logs an error the SDK would report. */
    public static void reportError(String message) {
        log(message);
    }
}
