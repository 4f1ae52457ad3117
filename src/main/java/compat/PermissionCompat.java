package compat;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

/**
 * Runtime-permission checks that differ by API level.
 */
public final class PermissionCompat {
    private PermissionCompat() {
    }

    /**
     * True when the system would show a rationale before asking for the permission again; false
     * once the user has denied it permanently.
     */
    public static boolean shouldShowRequestPermissionRationale(@NonNull Activity activity, @NonNull String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
