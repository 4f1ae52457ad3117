package us.zoom.proguard;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.conference.model.data.ZmConfViewMode;

/**
 * Stands in for the UI status of the meeting SDK's main UI model (us.zoom.proguard, not served):
 * what the meeting screen shows now (toolbar, rejoin panel and its texts, breakout-room status,
 * view mode).
 */
public class ZmConfUIStatus {
    private final boolean showToolbar;
    private final boolean showRejoinPanel;
    private final int rejoinTitle;
    private final int rejoinMessage;
    @NonNull
    private final ZmConfViewMode viewMode;

    public ZmConfUIStatus(boolean showToolbar, boolean showRejoinPanel, int rejoinTitle, int rejoinMessage,
            @NonNull ZmConfViewMode viewMode) {
        this.showToolbar = showToolbar;
        this.showRejoinPanel = showRejoinPanel;
        this.rejoinTitle = rejoinTitle;
        this.rejoinMessage = rejoinMessage;
        this.viewMode = viewMode;
    }

    public boolean isShowToolbar() {
        return showToolbar;
    }

    public boolean isShowRejoinPanel() {
        return showRejoinPanel;
    }

    public int getRejoinTitle() {
        return rejoinTitle;
    }

    public int getRejoinMessage() {
        return rejoinMessage;
    }

    /** Breakout rooms are not part of the stand-in meeting: no status. */
    @Nullable
    public BoStatus getBoStatus() {
        return null;
    }

    @NonNull
    public ZmConfViewMode getViewMode() {
        return viewMode;
    }

    /** A breakout-room status and its text. */
    public static class BoStatus {
        private final int status;
        @Nullable
        private final String info;

        public BoStatus(int status, @Nullable String info) {
            this.status = status;
            this.info = info;
        }

        public int getStatus() {
            return status;
        }

        @Nullable
        public String getInfo() {
            return info;
        }
    }
}
