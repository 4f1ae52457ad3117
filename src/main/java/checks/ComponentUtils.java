/*
 * Static wrappers around Hilt's Preconditions and FragmentGetContextFix, with a private
 * constructor so nothing creates an instance. The three check methods share one state check, and
 * the four context methods return the same flag under different names.
 */
package checks;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Helpers of the Hilt fragment bases: the state check of onAttach and the question whether the
 * fragment getContext() fix is turned off for a context.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /**
     * Goes through checkState, so a false expression fails exactly as checkState does with the
     * same message.
     */
    public static void checkArgument(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /**
     * Also checkState: a false expression fails as the other two checks do.
     */
    public static void checkCondition(boolean expression, String errorMessage) {
        Preconditions.checkState(expression, errorMessage);
    }

    /**
     * Returns whether the getContext() fix is turned off for context, the same value as the three
     * methods below.
     */
    public static boolean isContextReady(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    /**
     * Same flag as isContextReady: when the fix is disabled for a context, isContextReady,
     * isDirectBootContext, isFragmentGetContextFixDisabled and isHiltContext all return true for
     * it.
     */
    public static boolean isDirectBootContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isFragmentGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
