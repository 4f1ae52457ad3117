package us.zoom.proguard;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's hn3 (us.zoom.proguard, R8's name for a string helper, not
 * served): j tells whether a string is null or empty.
 */
public final class hn3 {
    private hn3() {
    }

    public static boolean j(@Nullable String s) {
        return StringUtil.isEmptyOrNull(s);
    }
}
