package us.zoom.proguard;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmConfStateModel (us.zoom.proguard, not served): the meeting
 * screen's state: ready, the fold posture of the device, full screen, the meeting's settings.
 */
public class ZmConfStateModel {
    private final MeetingItem meetingItem = new MeetingItem();
    private boolean confReady;
    private boolean halfOpen;
    private boolean tableTop;
    private boolean fullScreen;

    public void onConfReady() {
        confReady = true;
    }

    public boolean isConfReady() {
        return confReady;
    }

    public void onFoldStateChanged(boolean isInHalfOpen, boolean isInTableTop) {
        halfOpen = isInHalfOpen;
        tableTop = isInTableTop;
    }

    public boolean isHalfOpen() {
        return halfOpen;
    }

    public boolean isTableTop() {
        return tableTop;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    @NonNull
    public MeetingItem getMeetingItem() {
        return meetingItem;
    }

    /** The meeting's settings; the app's main screen stays open when the meeting is left. */
    public static class MeetingItem {
        private boolean mbCloseOnLeaveMeeting;

        public boolean isMbCloseOnLeaveMeeting() {
            return mbCloseOnLeaveMeeting;
        }

        public void setMbCloseOnLeaveMeeting(boolean close) {
            mbCloseOnLeaveMeeting = close;
        }
    }
}
