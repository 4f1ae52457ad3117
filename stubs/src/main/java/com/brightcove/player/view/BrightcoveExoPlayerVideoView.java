// Stand-in for com.brightcove.player.view.BrightcoveExoPlayerVideoView of the Brightcove Player SDK
// (not served): the video view used in layouts; playback is done by the served ExoPlayer 2.19.1
// (see BaseVideoView and ExoPlayerVideoDisplayComponent).
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveExoPlayerVideoView extends BrightcoveVideoView {
    public BrightcoveExoPlayerVideoView(Context context) {
        super(context);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightcoveExoPlayerVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
