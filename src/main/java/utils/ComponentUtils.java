package utils;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Helpers of the hand-written Hilt fragment bases, plus the last-resort error handler of the
 * scheduled runnables.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /**
     * Whether the app has turned off Hilt's fix that makes getContext() return null after
     * onDetach.
     */
    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }

    /**
     * An error no one handled: printed, then given to the thread's uncaught-exception handler.
     */
    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
