package com.belrozo.videobox.confapp.meeting.confhelper;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.confhelper.ConfDataHelper
 * (not served): state of the running meeting that outlives its screens (the waiting-room video's
 * position and sound, video and caption flags), kept in memory.
 */
public final class ConfDataHelper {
    private static final ConfDataHelper INSTANCE = new ConfDataHelper();

    private boolean videoOnBeforePairZR;
    private boolean videoStoppedByMoveToBackground;
    private boolean waitingRoom;
    private boolean waitReceiveManuelCC;
    private boolean closedCaptionEnabled;
    private boolean muted;
    private float currentVolume;
    private boolean playWhenReady = true;
    private int currentWindow;
    private long playbackPosition;

    private ConfDataHelper() {
    }

    @NonNull
    public static ConfDataHelper getInstance() {
        return INSTANCE;
    }

    public boolean isVideoOnBeforePairZR() {
        return videoOnBeforePairZR;
    }

    public void setVideoOnBeforePairZR(boolean on) {
        videoOnBeforePairZR = on;
    }

    public boolean isVideoStoppedByMoveToBackground() {
        return videoStoppedByMoveToBackground;
    }

    public void setVideoStoppedByMoveToBackground(boolean stopped) {
        videoStoppedByMoveToBackground = stopped;
    }

    /** Whether the user waits in the meeting's waiting room. */
    public boolean isWaingRoom() {
        return waitingRoom;
    }

    public void setWaingRoom(boolean waiting) {
        waitingRoom = waiting;
    }

    public boolean isWaitReceiveManuelCC() {
        return waitReceiveManuelCC;
    }

    public void setWaitReceiveManuelCC(boolean wait) {
        waitReceiveManuelCC = wait;
    }

    public boolean isClosedCaptionEnabled() {
        return closedCaptionEnabled;
    }

    public void setClosedCaptionEnabled(boolean enabled) {
        closedCaptionEnabled = enabled;
    }

    public boolean isMuted() {
        return muted;
    }

    public void setIsMuted(boolean muted) {
        this.muted = muted;
    }

    public float getCurrentVolume() {
        return currentVolume;
    }

    public void setCurrentVolume(float volume) {
        currentVolume = volume;
    }

    public boolean isPlayWhenReady() {
        return playWhenReady;
    }

    public void setIsPlayWhenReady(boolean play) {
        playWhenReady = play;
    }

    public int getCurrentWindow() {
        return currentWindow;
    }

    public void setCurrentWindow(int window) {
        currentWindow = window;
    }

    public long getPlaybackPosition() {
        return playbackPosition;
    }

    public void setPlaybackPosition(long position) {
        playbackPosition = position;
    }
}
