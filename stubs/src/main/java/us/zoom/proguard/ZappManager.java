package us.zoom.proguard;

import androidx.annotation.NonNull;

import us.zoom.core.model.ZmMainboardType;

/**
 * Stands in for the meeting SDK's ZappManager (us.zoom.proguard, not served): set up once for the
 * app shell, and asked to refresh the Zoom Apps state when the feature is toggled. Without the
 * SDK's app store there is nothing to load, so a refresh only counts.
 */
public final class ZappManager {
    private static final ZappManager INSTANCE = new ZappManager();

    @NonNull
    private ZmMainboardType mainboardType = ZmMainboardType.zSdkApp;
    private int refreshCount;

    private ZappManager() {
    }

    @NonNull
    public static ZappManager getInstance() {
        return INSTANCE;
    }

    public void init(@NonNull ZmMainboardType mainboardType) {
        this.mainboardType = mainboardType;
    }

    @NonNull
    public ZmMainboardType getMainboardType() {
        return mainboardType;
    }

    public void refresh() {
        refreshCount++;
    }

    public int getRefreshCount() {
        return refreshCount;
    }
}
