package inject;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

/**
 * Helpers of the hand-written Hilt fragment bases of the purchase and cancel-deletion screens.
 */
public final class ComponentUtils {
    private ComponentUtils() {
    }

    /**
     * Whether the app has turned off Hilt's fix that makes getContext() return null after
     * onDetach.
     */
    public static boolean isValidContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
