package ad;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Stands in for Hilt helpers under readable names, kept for the payment status fragment's Hilt
 * base, which is left as it is: checkState = Hilt Preconditions.checkState;
 * isGetContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class ComponentUtils {

    private ComponentUtils() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
