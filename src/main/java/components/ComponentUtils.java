package components;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's precondition and getContext()-fix checks for the fragment bases, and the base of host
 * lifecycle listeners: onHostStop() runs when the host stops and does nothing unless overridden.
 */
public class ComponentUtils {

    public static void check(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public void onHostStop() {
    }
}
