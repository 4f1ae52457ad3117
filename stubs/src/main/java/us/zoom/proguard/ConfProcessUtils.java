package us.zoom.proguard;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.belrozo.videobox.conference.ui.ZmFoldableConfActivity;

/**
 * Stands in for the meeting SDK's ConfProcessUtils (us.zoom.proguard, not served): the meeting's
 * own process. Here the meeting runs in the app's process, which the SDK supports; returnToConf
 * brings the meeting screen back to the front.
 */
public final class ConfProcessUtils {
    private ConfProcessUtils() {
    }

    public static boolean isSupported() {
        return true;
    }

    public static void returnToConf(@NonNull Context context) {
        Intent intent = new Intent(context, ZmFoldableConfActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        ActivityLauncher.start(context, intent);
    }
}
