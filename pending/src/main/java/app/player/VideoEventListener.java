package app.player;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

import app.compose2.DispatchingLambda;

import ip.Function1;

/**
 * Forwards every loaded Video to the dispatching lambda unchanged. No other VideoListener callback
 * is overridden here.
 */
public final class VideoEventListener extends VideoListener {
    public final Function1 $listener;

    public VideoEventListener(DispatchingLambda dispatchingLambda) {
        this.$listener = dispatchingLambda;
    }

    @Override // com.brightcove.player.edge.VideoListener
    public void onVideo(Video video) {
        this.$listener.invoke(video);
    }
}
