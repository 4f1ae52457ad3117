package us.zoom.proguard;

import android.util.SparseBooleanArray;

import androidx.annotation.NonNull;

/**
 * Stands in for the meeting SDK's ZmAudioHelper (us.zoom.proguard, not served): the audio manager
 * of the meeting, which knows per meeting instance whether its audio is still being prepared.
 */
public final class ZmAudioHelper {
    private static final ZmAudioHelper INSTANCE = new ZmAudioHelper();
    private final AudioMgr audioMgr = new AudioMgr();

    private ZmAudioHelper() {
    }

    @NonNull
    public static ZmAudioHelper getInstance() {
        return INSTANCE;
    }

    @NonNull
    public AudioMgr getAudioMgr() {
        return audioMgr;
    }

    public static final class AudioMgr {
        private final SparseBooleanArray preparing = new SparseBooleanArray();

        public void setAudioPreparing(int confInstType, boolean isPreparing) {
            preparing.put(confInstType, isPreparing);
        }

        public boolean isAudioPreparing(int confInstType) {
            return preparing.get(confInstType, true);
        }
    }
}
