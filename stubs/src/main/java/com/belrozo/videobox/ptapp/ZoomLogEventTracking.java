/*
 * Each method writes one debug line under the tag ZoomLogEventTracking and returns.
 * eventTrackIntegrationFileShare leaves fromChat and thirdPartyStorage out of that line, and
 * eventTrackViewMeetingChat logs only the session type.
 */
package com.belrozo.videobox.ptapp;

import android.util.Log;

import androidx.annotation.Nullable;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.ZoomLogEventTracking (not served):
 * usage events the SDK would send to its analytics are written to the log.
 */
public final class ZoomLogEventTracking {
    private static final String TAG = "ZoomLogEventTracking";

    private ZoomLogEventTracking() {
    }

    public static void eventTrackReminderTabs(int tab) {
        Log.d(TAG, "reminder tab " + tab);
    }

    public static void eventTrackReminderDone(long timeout) {
        Log.d(TAG, "reminder done, timeout " + timeout);
    }

    public static void eventTrackOpenContent(boolean isGroup) {
        Log.d(TAG, "open content, group " + isGroup);
    }

    public static void eventTrackWhiteboardPreview(int event, int location) {
        Log.d(TAG, "whiteboard preview " + event + " at " + location);
    }

    public static void eventTrackWaitingRoomMute(@Nullable String meetingId) {
        Log.d(TAG, "waiting room video muted in " + meetingId);
    }

    public static void eventTrackWaitingRoomUnmute(@Nullable String meetingId) {
        Log.d(TAG, "waiting room video unmuted in " + meetingId);
    }

    public static void eventTrackWaitingRoomPlay(@Nullable String meetingId) {
        Log.d(TAG, "waiting room video playing in " + meetingId);
    }

    public static void eventTrackWaitingRoomPause(@Nullable String meetingId) {
        Log.d(TAG, "waiting room video paused in " + meetingId);
    }

    public static void eventTrackIntegrationFileShare(int integrationType, boolean fromChat, boolean thirdPartyStorage) {
        Log.d(TAG, "integration file share " + integrationType);
    }

    public static void eventTrackViewMeetingChat(@Nullable String meetingId, @Nullable String messageId,
                                                 @Nullable String sessionId, @Nullable String sessionType) {
        Log.d(TAG, "view meeting chat in " + sessionType);
    }
}
