package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's AudioStreamUtil (us.zoom.proguard, not served): the audio stream
 * (AudioManager.STREAM_...) the meeting plays its sound on.
 */
public final class AudioStreamUtil {
    private static int streamType = 0;

    private AudioStreamUtil() {
    }

    public static void setStreamType(int type) {
        streamType = type;
    }

    public static int getStreamType() {
        return streamType;
    }
}
