package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import us.zoom.zapp.helper.ZappHelper;
import us.zoom.zapp.jni.conf.ConfZapp;

/**
 * Stands in for the meeting SDK's PtZappLauncher (us.zoom.proguard, not served): starts a Zoom App
 * in the meeting from outside it. The stand-in makes the app the current, initialized in-meeting
 * app.
 */
public final class PtZappLauncher {
    public static final PtZappLauncher INSTANCE = new PtZappLauncher();

    @Nullable
    private String lastAppId;

    private PtZappLauncher() {
    }

    public void launch(@NonNull String appId, boolean fromShare) {
        lastAppId = appId;
        ConfZapp zapp = new ConfZapp(appId);
        zapp.initialize();
        ZappHelper.setCurrentZapp(zapp);
    }

    @Nullable
    public String getLastAppId() {
        return lastAppId;
    }
}
