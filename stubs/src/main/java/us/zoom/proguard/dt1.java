package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.Collection;

/**
 * Stands in for the meeting SDK's dt1 (us.zoom.proguard, R8's name for a collection helper, not
 * served): a tells whether a collection is null or empty.
 */
public final class dt1 {
    private dt1() {
    }

    public static boolean a(@Nullable Collection<?> collection) {
        return CollectionUtil.isEmpty(collection);
    }
}
