package us.zoom.zapp.module;

import androidx.annotation.NonNull;

import us.zoom.proguard.BaseModule;
import us.zoom.proguard.ZappManager;

/**
 * Stands in for the meeting SDK's us.zoom.zapp.module.ZappBaseModule (not served): the Zoom Apps
 * module. It is initialized while the Zoom Apps entry is shown and remembers whether the feature
 * is on.
 */
public abstract class ZappBaseModule extends BaseModule {
    private boolean initialized;
    private boolean featureEnabled;

    /** The module belongs to the app shell ZappManager was initialized for. */
    protected ZappBaseModule(@NonNull String name) {
        super(name, ZappManager.getInstance().getMainboardType());
    }

    public void initialize() {
        initialized = true;
    }

    public void unInitialize() {
        initialized = false;
    }

    public void onFeatureEnabled() {
        featureEnabled = true;
    }

    public void onFeatureDisabled() {
        featureEnabled = false;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public boolean isFeatureEnabled() {
        return featureEnabled;
    }
}
