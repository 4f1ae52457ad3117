/*
 * Turns Brightcove download events into calls to one callback held by the shared
 * OfflineSupportVideos, tagging each with a DownloadState and passing the DownloadStatus when the
 * event has one. When that callback is null, events are dropped without notice. The start event
 * also compares free space with the estimated size before letting the download go on.
 */
package app.player

import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.offline.MediaDownloadable
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import java.io.File
import java.io.Serializable

class OfflineDownloadListener(private val videos: OfflineSupportVideos) : MediaDownloadable.DownloadEventListener {
    override fun onDownloadCanceled(video: Video) {
        videos.callback?.invoke(DownloadState.CANCELED, video, null)
    }

    override fun onDownloadCompleted(video: Video, status: DownloadStatus) {
        videos.callback?.invoke(DownloadState.COMPLETED, video, status)
    }

    override fun onDownloadDeleted(video: Video) {
        videos.callback?.invoke(DownloadState.DELETED, video, null)
    }

    override fun onDownloadFailed(video: Video, status: DownloadStatus) {
        videos.callback?.invoke(DownloadState.FAILED, video, status)
    }

    override fun onDownloadPaused(video: Video, status: DownloadStatus) {
        videos.callback?.invoke(DownloadState.PAUSED, video, status)
    }

    override fun onDownloadProgress(video: Video, status: DownloadStatus) {
        videos.callback?.invoke(DownloadState.PROGRESS, video, status)
    }

    override fun onDownloadRequested(video: Video) {
        videos.callback?.invoke(DownloadState.REQUESTED, video, null)
    }

    override fun onDownloadStarted(video: Video, estimatedSize: Long, extras: MutableMap<String, Serializable>) {
        // Free space is measured on the volume holding the app's internal files directory; for
        // example, 500 MB free against a 600 MB estimate takes the low-space branch.
        val actualFreeSpace = File(videos.context.applicationContext.filesDir.absolutePath).freeSpace

        // Cancel the download when the device lacks space for the estimated size
        if (actualFreeSpace <= estimatedSize) {
            // LOW_MEMORY is sent before the cancel and STARTED is not sent in this case; free
            // space exactly equal to the estimate also counts as too little.
            videos.callback?.invoke(DownloadState.LOW_MEMORY, video, null)
            videos.offlineCatalog?.cancelVideoDownload(video)
        } else {
            videos.callback?.invoke(DownloadState.STARTED, video, null)
        }
    }
}
