package com.belrozo.videobox.view.video;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.video.VideoRenderer (not served; the
 * real one is the native video renderer): the kinds of video view it renders for.
 */
public final class VideoRenderer {
    private VideoRenderer() {
    }

    public enum Type {
        BaseThumbnail,
        MultiTaskThumbnail,
        VEPreview
    }
}
