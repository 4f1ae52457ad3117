package us.zoom.proguard;

import androidx.annotation.Nullable;

import java.util.List;

/**
 * Stands in for the meeting SDK's ListUtils (us.zoom.proguard, not served): list checks.
 */
public final class ListUtils {
    private ListUtils() {
    }

    public static boolean isEmpty(@Nullable List<?> list) {
        return list == null || list.isEmpty();
    }
}
