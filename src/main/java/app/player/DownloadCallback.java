/*
 * Reports the outcome of a download request to OfflineSupportVideos' optional three-argument
 * callback. On success only, it also registers that object's download event listener with the
 * offline catalog.
 */
package app.player;

import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.edge.OfflineCallback;
import com.brightcove.player.network.DownloadStatus;
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos;

import kotlin.jvm.functions.Function3;
public final class DownloadCallback implements OfflineCallback<DownloadStatus> {
    public final OfflineSupportVideos videos;

    public DownloadCallback(OfflineSupportVideos offlineSupportVideos) {
        this.videos = offlineSupportVideos;
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onFailure(Throwable throwable) {
        // Read at call time; when null, nothing is reported.
        Function3 callback = this.videos.callback;
        if (callback != null) {
            callback.invoke(DownloadEvent.FAILED, null, null);
        }
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onSuccess(DownloadStatus downloadStatus) {
        Function3 callback = this.videos.callback;
        if (callback != null) {
            // The middle argument is always null, and the status is passed only here.
            callback.invoke(DownloadEvent.SUCCESS, null, downloadStatus);
        }
        AbstractOfflineCatalog offlineCatalog = this.videos.offlineCatalog;
        if (offlineCatalog != null) {
            // Runs even when no callback is set, and after the callback when one is.
            offlineCatalog.addDownloadEventListener(this.videos.getDownloadEventListener());
        }
    }
}
