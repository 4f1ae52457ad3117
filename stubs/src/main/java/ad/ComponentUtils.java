package ad;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

import java.util.Set;

import kotlin.collections.SetsKt;

/**
 * Stands in for Hilt helpers under readable names: checkState = Hilt Preconditions.checkState;
 * isGetContextFixDisabled, isHiltContext and isHiltAttached = FragmentGetContextFix
 * .isFragmentGetContextFixDisabled; setOf = kotlin SetsKt.setOf.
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

    public static boolean isHiltContext(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    public static boolean isHiltAttached(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }

    @SafeVarargs
    public static <T> Set<T> setOf(T... elements) {
        return SetsKt.setOf(elements);
    }
}
