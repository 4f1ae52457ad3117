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

    public static void reportException(Throwable t) {
        Log.w(TAG, "reported exception", t);
    }

    /** A problem the SDK would report: written to the log as an error. */
    public static void reportError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** A value that should have been there was null: written to the log as an error. */
    public static void reportNullError(String message) {
        Log.e(TAG, "null: " + message);
    }

    public static void reportNullData(String message) {
        Log.e(TAG, "null data: " + message);
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
