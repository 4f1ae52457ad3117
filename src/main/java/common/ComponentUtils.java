/*
 * Static wrappers over Hilt's Preconditions.checkState, the FragmentGetContextFix flag and
 * Objects.equals. checkState and require behave alike, and the four context helpers all return
 * whether the getContext() fix is disabled for the context.
 */
package common;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import java.util.Objects;

/**
 * Helpers of the Hilt fragment bases (the onAttach state check and the fragment getContext() fix
 * flag) and a null-safe equality for equals implementations.
 */
public final class ComponentUtils {

    /**
     * No instances are made; only the static helpers are used.
     */
    private ComponentUtils() {
    }

    /**
     * Throws IllegalStateException with errorMessage when expression is false.
     */
    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static void require(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    public static boolean isActivityContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isValidContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isWrapperDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * True for two nulls, false when only one is null, and otherwise the result of a.equals(b).
     */
    public static boolean objectsEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
