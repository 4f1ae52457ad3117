package com.belrozo.videobox.util;

import com.belrozo.videobox.VideoBoxApplication;

import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.util.NotificationMgr (not served): the
 * "meeting in progress" notification. refreshConfNotification works out whether it should show
 * (a meeting runs) and keeps the answer; posting it is left to the host app.
 */
public final class NotificationMgr {
    private static boolean confNotificationShown;

    private NotificationMgr() {
    }

    public static void refreshConfNotification() {
        confNotificationShown = VideoBoxApplication.getInstance() != null && MeetingState.getInstance().isInMeeting();
    }

    public static boolean isConfNotificationShown() {
        return confNotificationShown;
    }
}
