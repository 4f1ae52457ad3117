package com.belrozo.videobox.confapp.meeting.audio;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belrozo.videobox.confapp.AudioSessionMgr;

import us.zoom.proguard.ConfinstManager;
import us.zoom.proguard.MeetingState;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper
 * (not served): the audio of the current meeting instance, while a meeting runs.
 */
public final class ZmAudioMultiInstHelper {
    private static final ZmAudioMultiInstHelper INSTANCE = new ZmAudioMultiInstHelper();
    private final AudioSessionMgr audioSessionMgr = new AudioSessionMgr();

    private ZmAudioMultiInstHelper() {
    }

    @NonNull
    public static ZmAudioMultiInstHelper getInstance() {
        return INSTANCE;
    }

    public int getCurrentConfInstType() {
        return ConfinstManager.getInstance().getConfInst().getConfinstType();
    }

    @Nullable
    public AudioSessionMgr getCurrentAudioObj() {
        return MeetingState.getInstance().isInMeeting() ? audioSessionMgr : null;
    }
}
