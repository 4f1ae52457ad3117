package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Stands in for the meeting SDK's CollectionsUtil (us.zoom.proguard, not served): null-safe
 * collection checks.
 */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
