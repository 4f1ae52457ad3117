package app.util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

/**
 * Helpers of the Hilt fragment bases (the onAttach state check and the fragment getContext() fix
 * flag), a null-safe equality, and the last stop for errors nobody can take any more.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Hands an error that has no subscriber left to the thread's uncaught exception handler. */
    public static void onError(Throwable error) {
        Throwable t = error != null ? error : new NullPointerException("onError called with null");
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, t);
        }
    }
}
