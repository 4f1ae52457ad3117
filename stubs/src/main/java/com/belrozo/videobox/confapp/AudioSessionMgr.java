package com.belrozo.videobox.confapp;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.confapp.AudioSessionMgr (not served; the
 * real one drives the native meeting audio): the meeting audio's state, kept as set: sending,
 * playing out, through the loudspeaker.
 */
public class AudioSessionMgr {
    private boolean audioStarted = true;
    private boolean playingOut = true;
    private boolean loudSpeaker;

    public void startAudio() {
        audioStarted = true;
    }

    public void stopAudio() {
        audioStarted = false;
    }

    public void stopPlayout() {
        playingOut = false;
    }

    public boolean isAudioStarted() {
        return audioStarted;
    }

    public boolean isPlayingOut() {
        return playingOut;
    }

    public void setLoudSpeakerStatus(boolean on) {
        loudSpeaker = on;
    }

    public boolean getLoudSpeakerStatus() {
        return loudSpeaker;
    }
}
