package us.zoom.proguard;

import android.view.View;

import androidx.annotation.Nullable;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's ZmViewUtils (us.zoom.proguard, not served): the SDK activity a
 * view is shown in, or null.
 */
public final class ZmViewUtils {
    private ZmViewUtils() {
    }

    @Nullable
    public static ZMActivity getZMActivity(@Nullable View view) {
        Object activity = ActivityUtils.getActivity(view);
        return activity instanceof ZMActivity ? (ZMActivity) activity : null;
    }
}
