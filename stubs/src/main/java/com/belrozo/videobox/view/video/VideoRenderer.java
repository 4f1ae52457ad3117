package com.belrozo.videobox.view.video;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.view.video.VideoRenderer (not served): the
 * kinds of video a render view can draw.
 */
public final class VideoRenderer {
    private VideoRenderer() {
    }

    public enum Type {
        /** The local camera preview of the video effects screen. */
        VEPreview
    }
}
