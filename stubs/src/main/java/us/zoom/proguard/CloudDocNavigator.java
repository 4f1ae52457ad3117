package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's CloudDocNavigator (us.zoom.proguard, not served): leads to the
 * meeting's document dashboard.
 */
public final class CloudDocNavigator {
    private CloudDocNavigator() {
    }

    public static void navigate(@NonNull ZMActivity activity) {
        CloudDocDashboard.show(activity, false);
    }
}
