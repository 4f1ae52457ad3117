package errors;

import android.util.Log;

/**
 * Reports failures that are caught so that work can go on.
 */
public final class ViewBindings {
    private ViewBindings() {
    }

    public static void logError(String tag, Throwable error) {
        Log.e(tag, "Unhandled exception", error);
    }
}
