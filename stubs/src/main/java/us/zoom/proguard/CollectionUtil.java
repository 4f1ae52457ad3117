package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Stands in for the meeting SDK's CollectionUtil (us.zoom.proguard, not served): the same null-safe
 * check as CollectionsUtil, under the name other files use.
 */
public final class CollectionUtil {
    private CollectionUtil() {
    }

    public static boolean isEmpty(@Nullable Collection<?> collection) {
        return CollectionsUtil.isEmpty(collection);
    }
}
