/*
 * Handles the result of an offline catalog lookup: on success it asks for the video's download
 * status through a DownloadEventCallback, and on failure it registers the shared download listener
 * instead.
 */
package app.player

import com.brightcove.player.edge.OfflineCallback
import com.brightcove.player.model.Video
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos

class OfflineCatalogCallback(private val videos: OfflineSupportVideos) : OfflineCallback<Video> {
    override fun onFailure(error: Throwable?) {
        videos.offlineCatalog?.addDownloadEventListener(videos.downloadEventListener)
    }

    override fun onSuccess(video: Video?) {
        videos.offlineCatalog?.getVideoDownloadStatus(video!!, DownloadEventCallback(videos))
    }
}
