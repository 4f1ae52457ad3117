package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stands in for the meeting SDK's CollectionUtils (us.zoom.proguard, not served): getItemFromEnd
 * gives the n-th item counted from the end (1 is the last), or null when there is none.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    @Nullable
    public static <T> T getItemFromEnd(@Nullable List<T> list, int n) {
        if (list == null || n < 1 || n > list.size()) {
            return null;
        }
        return list.get(list.size() - n);
    }
}
