package us.zoom.zapp.jni.common;

import androidx.annotation.NonNull;

import us.zoom.proguard.ZappInstance;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.jni.common.ZmBaseZapp (not served; the real one is
 * a bridge to the native app engine): a Zoom App that is initialized once it has been started.
 */
public class ZmBaseZapp implements ZappInstance {
    @NonNull
    private final String appId;
    private boolean initialized;

    public ZmBaseZapp(@NonNull String appId) {
        this.appId = appId;
    }

    @NonNull
    public String getAppId() {
        return appId;
    }

    public void initialize() {
        initialized = true;
    }

    public void unInitialize() {
        initialized = false;
    }

    @Override
    public boolean isInitialized() {
        return initialized;
    }
}
