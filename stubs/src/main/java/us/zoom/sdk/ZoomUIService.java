package us.zoom.sdk;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's public us.zoom.sdk.ZoomUIService (not served): which activity
 * shows the meeting. Without a choice the SDK's own NewMeetingActivity is used.
 */
public class ZoomUIService {
    @Nullable
    private Class<? extends NewMeetingActivity> newMeetingUI;

    public void setNewMeetingUI(@Nullable Class<? extends NewMeetingActivity> activityClass) {
        this.newMeetingUI = activityClass;
    }

    @NonNull
    public Class<? extends NewMeetingActivity> getNewMeetingUI() {
        return newMeetingUI != null ? newMeetingUI : NewMeetingActivity.class;
    }
}
