package app.player;

import com.brightcove.player.edge.VideoListener;
import com.brightcove.player.model.Video;

import kotlin.jvm.functions.Function1;
/**
 * Forwards every loaded Video to the listener unchanged. No other VideoListener callback
 * is overridden here.
 */
public final class VideoEventListener extends VideoListener {
    public final Function1<? super Video, ?> $listener;

    public VideoEventListener(Function1<? super Video, ?> listener) {
        this.$listener = listener;
    }

    @Override // com.brightcove.player.edge.VideoListener
    public void onVideo(Video video) {
        this.$listener.invoke(video);
    }
}
