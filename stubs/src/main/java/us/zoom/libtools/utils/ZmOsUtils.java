package us.zoom.libtools.utils;

import android.os.Build;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.utils.ZmOsUtils (not served): Android version
 * checks.
 */
public final class ZmOsUtils {
    private ZmOsUtils() {
    }

    public static boolean isAtLeastM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isAtLeastN() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;
    }

    public static boolean isAtLeastP() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P;
    }

    public static boolean isAtLeastT() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
