/*
 * Static-only helper that writes a message and its throwable to Android's error log.
 */
package models;

import android.util.Log;

/**
 * Logging helper.
 */
public final class FragmentViewModels {
    private FragmentViewModels() {
    }

    public static void logError(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
