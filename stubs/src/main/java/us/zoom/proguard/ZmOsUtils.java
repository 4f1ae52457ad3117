package us.zoom.proguard;

import android.os.Build;

/**
 * Stands in for the meeting SDK's ZmOsUtils (us.zoom.proguard, not served): Android version checks
 * of the meeting screen.
 */
public final class ZmOsUtils {
    private ZmOsUtils() {
    }

    /** A translucent status bar exists from Android 4.4 (KitKat) on. */
    public static boolean isTranslucentStatusSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
