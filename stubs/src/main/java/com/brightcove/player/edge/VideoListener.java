// Stand-in for com.brightcove.player.edge.VideoListener of the Brightcove Player SDK (not served).
package com.brightcove.player.edge;

import android.util.Log;

import com.brightcove.player.model.Video;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    public void onError(String error) {
        Log.w("VideoListener", "video request failed: " + error);
    }
}
