package com.zentatra.medace.ui.common.component.videoplayer

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.player.FetchVideosCallback
import app.player.OfflineDownloadListener
import app.player.SwitchCallback
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.view.BrightcoveVideoView
import downloads.DownloadedVideosTarget

class OfflineSupportVideos(
     lifecycle: Lifecycle,
    private val context: Context,
    private val videoView: BrightcoveVideoView? = null,
    private val callback: (() -> Unit)? = null,
) : DefaultLifecycleObserver {

    init {
        lifecycle.addObserver(this)
    }

    /// reference to the offline catalog
    private var offlineCatalog: OfflineCatalog? = null


    init {
        /// Map videoView EventEmitter, or a fresh one when there is no view
        val eventEmitter = videoView?.eventEmitter ?: EventEmitterImpl()

        val offlineCatalogBuilder = OfflineCatalog.Builder(context, eventEmitter, "YOUR_BRIGHTCOVE_ACCOUNT_ID")
            .setBaseURL("https://edge.api.brightcove.com/playback/v1")
            .setPolicy("YOUR_BRIGHTCOVE_POLICY_KEY")

        offlineCatalog = offlineCatalogBuilder.build()
        // Downloads may run over mobile data, but not on metered or roaming connections.
        offlineCatalog?.isMobileDownloadAllowed = true
        offlineCatalog?.isMeteredDownloadAllowed = false
        offlineCatalog?.isRoamingDownloadAllowed = false
    }

    private val downloadEventListener = OfflineDownloadListener(this)


    fun collectDownloads(
        states: List<Int>,
        videoObjects: MutableList<Video>,
        completion: (MutableList<Video>) -> Unit,
    ) {
        // An empty list ends the walk, and completion receives whatever videos have built up in
        // videoObjects so far.
        if (states.isEmpty()) {
            return completion(videoObjects)
        }
        // Only the first state is queried here; the callback is given the full states list, the
        // accumulator and this instance.
        val state = states[0]
        offlineCatalog?.findAllVideoDownload(state, FetchVideosCallback(videoObjects, states, this, completion))
    }


    /// Looks up the downloads with status code 8 and hands them to the given target
    fun fetchAllDownloads(videosFetched: DownloadedVideosTarget) {
        offlineCatalog?.findAllVideoDownload(8, SwitchCallback(videosFetched, 0))

    }

    fun getDownloadStatus(videoId: String): DownloadStatus? {
        return offlineCatalog?.getVideoDownloadStatus(videoId)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The listener receives download events only between onStart and onPause.
        offlineCatalog?.addDownloadEventListener(downloadEventListener)
    }

    override fun onPause(owner: LifecycleOwner) {
        offlineCatalog?.removeDownloadEventListener(downloadEventListener)
    }

}
