package us.zoom.proguard;

import android.content.Context;

import androidx.annotation.NonNull;

import us.zoom.sdk.ZoomSDK;

/**
 * Stands in for the meeting SDK's ConfProcessUtils (us.zoom.proguard, not served): the meeting's
 * own process. Here the meeting runs in the app's process, which the SDK supports; returnToConf
 * brings the meeting screen back to the front, the one the app set, as the join opens it.
 */
public final class ConfProcessUtils {
    private ConfProcessUtils() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static void returnToConf(@NonNull Context context) {
        ZoomSDK.getInstance().getMeetingService().returnToMeeting(context);
    }
}
