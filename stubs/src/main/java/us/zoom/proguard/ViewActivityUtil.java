package us.zoom.proguard;

import android.app.Activity;
import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's ViewActivityUtil (us.zoom.proguard, not served): the ZMActivity
 * a view is shown in, or null.
 */
public final class ViewActivityUtil {
    private ViewActivityUtil() {
    }

    @Nullable
    public static ZMActivity findZMActivity(@Nullable View view) {
        Activity activity = view == null ? null : ActivityUtils.getActivity(view);
        return activity instanceof ZMActivity ? (ZMActivity) activity : null;
    }
}
