package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's StatusBarUtils (us.zoom.proguard, not served): the height of the
 * system status bar, from the system's dimension.
 */
public final class StatusBarUtils {
    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(@NonNull Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
