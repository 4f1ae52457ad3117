package com.belrozo.videobox.ptapp.mm;

import android.media.MediaPlayer;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.ptapp.mm.IMAudioSessionMgr (not served; the
 * real one plays voice messages through the native audio engine). The stand-in plays the file
 * with MediaPlayer and remembers the loudspeaker choice.
 */
public final class IMAudioSessionMgr {
    private static final IMAudioSessionMgr INSTANCE = new IMAudioSessionMgr();

    @Nullable
    private MediaPlayer player;
    private boolean loudspeaker = true;

    private IMAudioSessionMgr() {
    }

    @NonNull
    public static IMAudioSessionMgr getInstance() {
        return INSTANCE;
    }

    public void setLoudspeakerStatus(boolean on) {
        loudspeaker = on;
    }

    public boolean getLoudspeakerStatus() {
        return loudspeaker;
    }

    /** Plays the voice file; false when it cannot be played. */
    public boolean playVoice(@Nullable String path) {
        stopPlaySoundFile();
        if (path == null) {
            return false;
        }
        MediaPlayer mp = new MediaPlayer();
        try {
            mp.setDataSource(path);
            mp.prepare();
            mp.start();
            player = mp;
            return true;
        } catch (IOException | RuntimeException e) {
            mp.release();
            return false;
        }
    }

    public void stopPlaySoundFile() {
        MediaPlayer mp = player;
        player = null;
        if (mp != null) {
            try {
                mp.stop();
            } catch (IllegalStateException ignored) {
                // not started
            }
            mp.release();
        }
    }
}
