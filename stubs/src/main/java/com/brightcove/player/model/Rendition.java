// Stand-in for com.brightcove.player.model.Rendition of the Brightcove Player SDK (not served): one
// progressive encoding of a video (container, frame size, bitrate, url).
package com.brightcove.player.model;

public class Rendition {
    private final String url;
    private final String videoContainer;
    private final int frameWidth;
    private final int frameHeight;
    private final int encodingRate;
    private final long size;

    public Rendition(String url, String videoContainer, int frameWidth, int frameHeight, int encodingRate, long size) {
        this.url = url;
        this.videoContainer = videoContainer;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.encodingRate = encodingRate;
        this.size = size;
    }

    public String getUrl() {
        return url;
    }

    public String getVideoContainer() {
        return videoContainer;
    }

    public int getFrameWidth() {
        return frameWidth;
    }

    public int getFrameHeight() {
        return frameHeight;
    }

    /** Bits per second. */
    public int getEncodingRate() {
        return encodingRate;
    }

    /** Bytes, or 0 when the server did not tell. */
    public long getSize() {
        return size;
    }
}
