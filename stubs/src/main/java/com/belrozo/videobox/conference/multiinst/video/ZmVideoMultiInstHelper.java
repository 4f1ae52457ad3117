package com.belrozo.videobox.conference.multiinst.video;

import androidx.annotation.NonNull;

import us.zoom.proguard.ConfinstManager;

/**
 * Stands in for the meeting SDK's
 * com.belrozo.videobox.conference.multiinst.video.ZmVideoMultiInstHelper (not served): the user's
 * own video in the current meeting instance, kept in memory (started, muted).
 */
public final class ZmVideoMultiInstHelper {
    private static boolean myVideoStarted;
    private static boolean videoMuted;

    private ZmVideoMultiInstHelper() {
    }

    /** The meeting instance the user is in now. */
    @NonNull
    public static ConfinstManager.ConfInst getCurrentInst() {
        return ConfinstManager.getInstance().getConfInst();
    }

    public static boolean isMyVideoStarted() {
        return myVideoStarted;
    }

    public static void setMyVideoStarted(boolean started) {
        myVideoStarted = started;
    }

    public static void setVideoMuted(boolean muted) {
        videoMuted = muted;
    }

    /** The user's video goes out: started and not muted. */
    public static boolean isSendingVideo() {
        return myVideoStarted && !videoMuted;
    }

    /** Video that goes out has to be muted while a whiteboard or document is shared over it. */
    public static boolean shouldMuteVideo() {
        return isSendingVideo();
    }
}
