package us.zoom.proguard;

import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

/**
 * Stands in for the meeting SDK's ZmUserUIEvent (us.zoom.proguard, not served): a user event that
 * asks the meeting screen for a view mode and whether to hide the toolbar.
 */
public class ZmUserUIEvent {
    @Nullable
    private final ZmConfViewMode viewMode;
    private final boolean hideToolbar;

    public ZmUserUIEvent(@Nullable ZmConfViewMode viewMode, boolean hideToolbar) {
        this.viewMode = viewMode;
        this.hideToolbar = hideToolbar;
    }

    @Nullable
    public ZmConfViewMode getViewMode() {
        return viewMode;
    }

    public boolean shouldHideToolbar() {
        return hideToolbar;
    }
}
