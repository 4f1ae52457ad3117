package us.zoom.libtools.receiver;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import androidx.annotation.NonNull;

import com.belrozo.videobox.VideoBoxApplication;

/**
 * Stands in for the meeting SDK's us.zoom.libtools.receiver.HeadsetUtil (not served): whether a
 * headset is connected, read from the audio outputs.
 */
public final class HeadsetUtil {
    private static final HeadsetUtil INSTANCE = new HeadsetUtil();

    private HeadsetUtil() {
    }

    @NonNull
    public static HeadsetUtil getInstance() {
        return INSTANCE;
    }

    public boolean isBluetoothHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) || hasOutput(AudioDeviceInfo.TYPE_BLUETOOTH_SCO);
    }

    public boolean isWiredHeadsetOn() {
        return hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADSET) || hasOutput(AudioDeviceInfo.TYPE_WIRED_HEADPHONES);
    }

    private boolean hasOutput(int type) {
        Context context = VideoBoxApplication.getInstance();
        AudioManager audio = context == null ? null : (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio == null) {
            return false;
        }
        for (AudioDeviceInfo device : audio.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
            if (device.getType() == type) {
                return true;
            }
        }
        return false;
    }
}
