package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's DensityUtils (us.zoom.proguard, not served): dp to pixels,
 * rounded.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    public static int dpToPx(@Nullable Context context, float dp) {
        return ActivityUtils.dip2px(context, dp);
    }
}
