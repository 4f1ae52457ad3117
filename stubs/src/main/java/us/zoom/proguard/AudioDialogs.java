package us.zoom.proguard;

import androidx.annotation.NonNull;

import com.belrozo.videobox.confapp.AudioSessionMgr;
import com.belrozo.videobox.confapp.meeting.audio.ZmAudioMultiInstHelper;

import us.zoom.uicommon.activity.ZMActivity;

/**
 * Stands in for the meeting SDK's AudioDialogs (us.zoom.proguard, not served): the choice of how to
 * join the meeting's audio. The stand-in meeting has only the device's audio, so it is joined at
 * once.
 */
public final class AudioDialogs {
    private AudioDialogs() {
    }

    public static void show(@NonNull ZMActivity activity, long lastUserClickFeedbackTime) {
        AudioSessionMgr audio = ZmAudioMultiInstHelper.getInstance().getCurrentAudioObj();
        if (audio != null) {
            audio.startAudio();
        }
    }
}
