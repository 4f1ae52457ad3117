/*
 * Serves two roles picked by variant. With 0, the target is a Function2 told FAILED, or SUCCESS
 * with the loaded list. With any other value, the target is an OfflineSupportVideos whose video
 * view gets the loaded Video and is started. A target of the wrong type for its variant fails its
 * cast with ClassCastException.
 */
package app.player;

import com.brightcove.player.edge.OfflineCallback;
import com.brightcove.player.model.Video;
import com.brightcove.player.view.BaseVideoView;
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos;

import android.util.Log;

import kotlin.jvm.functions.Function2;
import java.util.List;

public final class SwitchCallback implements OfflineCallback {
    // 0: reports the result to a Function2 listener; otherwise: plays the video on OfflineSupportVideos
    public final int variant;
    public final Object target;

    public SwitchCallback(Object obj, int variant) {
        this.variant = variant;
        this.target = obj;
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onFailure(Throwable throwable) {
        // Only variant 0 reports failures. The playback variant logs them.
        switch (this.variant) {
            case 0:
                ((Function2) this.target).invoke(DownloadEvent.FAILED, null);
                return;
            default:
                Log.e("SwitchCallback", "Failed to load offline video for playback", throwable);
                return;
        }
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                ((Function2) this.target).invoke(DownloadEvent.SUCCESS, (List) obj);
                return;
            default:
                Video video = (Video) obj;
                Object videos = this.target;
                // The view is read again before start, and each step has its own null check; with
                // no view, the video is dropped and nothing starts.
                BaseVideoView videoView = ((OfflineSupportVideos) videos).videoView;
                if (videoView != null) {
                    videoView.add(video);
                }
                BaseVideoView startedView = ((OfflineSupportVideos) videos).videoView;
                if (startedView != null) {
                    startedView.start();
                    return;
                }
                return;
        }
    }
}
