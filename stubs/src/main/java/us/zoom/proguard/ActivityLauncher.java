package us.zoom.proguard;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ActivityLauncher (us.zoom.proguard, not served): starts an
 * activity, in a new task when the context is not an activity.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void start(@NonNull Context context, @NonNull Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivity(@NonNull Context context, @NonNull Intent intent) {
        start(context, intent);
    }
}
