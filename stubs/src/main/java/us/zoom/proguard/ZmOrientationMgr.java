package us.zoom.proguard;

import android.app.Activity;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmOrientationMgr (us.zoom.proguard, not served): whether the
 * meeting screen may turn with the device; it may unless the app turned it off.
 */
public final class ZmOrientationMgr {
    private static final ZmOrientationMgr INSTANCE = new ZmOrientationMgr();
    private boolean sensorOrientationEnabled = true;

    private ZmOrientationMgr() {
    }

    @NonNull
    public static ZmOrientationMgr getInstance() {
        return INSTANCE;
    }

    public boolean isSensorOrientationEnabled(@NonNull Activity activity) {
        return sensorOrientationEnabled;
    }

    public void setSensorOrientationEnabled(boolean enabled) {
        sensorOrientationEnabled = enabled;
    }
}
