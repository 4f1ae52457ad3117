package us.zoom.proguard;

import android.content.Context;
import android.util.TypedValue;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's nq3 (us.zoom.proguard, R8's name for a display-size helper, not
 * served): b converts dp and d converts sp to whole pixels.
 */
public final class nq3 {
    private nq3() {
    }

    public static int b(@Nullable Context context, float dp) {
        return ActivityUtils.dip2px(context, dp);
    }

    public static int d(@Nullable Context context, float sp) {
        if (context == null) {
            return (int) sp;
        }
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics()));
    }
}
