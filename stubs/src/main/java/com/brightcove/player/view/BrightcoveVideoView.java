// Stand-in for com.brightcove.player.view.BrightcoveVideoView of the Brightcove Player SDK (not
// served). The app hands its ExoPlayer video view to code typed with this class, so here the
// ExoPlayer view extends it; all behaviour is in BaseVideoView.
package com.brightcove.player.view;

import android.content.Context;
import android.util.AttributeSet;

public class BrightcoveVideoView extends BaseVideoView {
    public BrightcoveVideoView(Context context) {
        super(context);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrightcoveVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
