package us.zoom.proguard;

import android.provider.Settings;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's ZmRotationUtils (us.zoom.proguard, not served): whether the
 * system's auto-rotate setting is on.
 */
public final class ZmRotationUtils {
    private ZmRotationUtils() {
    }

    public static boolean isAutoRotateEnabled() {
        VideoBoxApplication app = VideoBoxApplication.getInstance();
        return app != null && Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0) == 1;
    }
}
