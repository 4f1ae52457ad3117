package us.zoom.proguard;

/**
 * Stands in for the meeting SDK's VideoStateManager (us.zoom.proguard, not served): whether this
 * user's video was sunk into mute (stopped while a document is shown).
 */
public final class VideoStateManager {
    private static final VideoStateManager INSTANCE = new VideoStateManager();

    private boolean sunkInMuteVideo;

    public static VideoStateManager getInstance() {
        return INSTANCE;
    }

    public void setSunkInMuteVideo(boolean sunk) {
        sunkInMuteVideo = sunk;
    }

    public boolean isSunkInMuteVideo() {
        return sunkInMuteVideo;
    }
}
