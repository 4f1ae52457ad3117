package ad;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Objects;

/**
 * Stands in for a merged bag of library statics:
 * G = Hilt FragmentGetContextFix.isFragmentGetContextFixDisabled, q = Hilt Preconditions.checkState,
 * v = kotlin Intrinsics.areEqual, r = the compose runtime's internal-error throw.
 */
public final class o0_2 {

    private o0_2() {
    }

    public static boolean G(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static void q(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static boolean v(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static void r(String message) {
        throw new IllegalStateException("Compose Runtime internal error. " + message);
    }
}
