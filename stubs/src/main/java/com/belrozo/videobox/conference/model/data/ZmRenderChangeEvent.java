package com.belrozo.videobox.conference.model.data;

/**
 * Stands in for the meeting SDK's com.belrozo.videobox.conference.model.data.ZmRenderChangeEvent
 * (not served): a change that a video view must redraw for, with its kind.
 */
public class ZmRenderChangeEvent {
    private final int type;

    public ZmRenderChangeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
