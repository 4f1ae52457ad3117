/*
 * Registers OfflineSupportVideos' download event listener with its offline catalog once a request
 * ends, whether it failed or succeeded; the throwable and status are ignored.
 */
package app.player;

import com.brightcove.player.edge.AbstractOfflineCatalog;
import com.brightcove.player.edge.OfflineCallback;
import com.brightcove.player.network.DownloadStatus;
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos;

public final class DownloadEventCallback implements OfflineCallback<DownloadStatus> {
    public final OfflineSupportVideos videos;

    public DownloadEventCallback(OfflineSupportVideos offlineSupportVideos) {
        this.videos = offlineSupportVideos;
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onFailure(Throwable throwable) {
        // Unlike DownloadCallback, failure registers the listener too, and no callback is told of
        // it.
        AbstractOfflineCatalog offlineCatalog = this.videos.offlineCatalog;
        if (offlineCatalog != null) {
            offlineCatalog.addDownloadEventListener(this.videos.getDownloadEventListener());
        }
    }

    @Override // com.brightcove.player.edge.OfflineCallback
    public void onSuccess(DownloadStatus downloadStatus) {
        AbstractOfflineCatalog offlineCatalog = this.videos.offlineCatalog;
        // A null catalog makes this a no-op on either path.
        if (offlineCatalog != null) {
            offlineCatalog.addDownloadEventListener(this.videos.getDownloadEventListener());
        }
    }
}
