package us.zoom.proguard;

import android.app.Activity;
import android.widget.Toast;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ConfCallErrorHandler (us.zoom.proguard, not served): tells the
 * user that a call of the meeting failed, with its error code.
 */
public final class ConfCallErrorHandler {
    private ConfCallErrorHandler() {
    }

    public static void handleCallError(@NonNull Activity activity, long error) {
        Toast.makeText(activity, "Meeting error " + error, Toast.LENGTH_SHORT).show();
    }
}
