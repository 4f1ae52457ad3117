package com.zentatra.medace.ui.common.component.videoplayer

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.player.DownloadEvent
import app.player.DownloadState
import app.player.FetchVideosCallback
import app.player.OfflineDownloadListener
import app.player.SwitchCallback
import com.brightcove.player.edge.OfflineCallback
import com.brightcove.player.edge.OfflineCatalog
import com.brightcove.player.event.EventEmitterImpl
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.brightcove.player.view.BrightcoveVideoView
import downloads.DownloadedVideosTarget

class OfflineSupportVideos(
     lifecycle: Lifecycle,
    @JvmField val context: Context,
    binding: BrightcoveVideoView? = null,
    /** Download events: state, the video and (when the event has one) its download status. */
    @JvmField val callback: ((DownloadState, Video?, DownloadStatus?) -> Unit)? = null,
) : DefaultLifecycleObserver {

    /** The player (null for a catalogue without one); offline videos found by id play in it. */
    @JvmField
    val videoView: BrightcoveVideoView? = binding

    /// reference to the offline catalog
    @JvmField
    var offlineCatalog: OfflineCatalog? = null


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

    val downloadEventListener = OfflineDownloadListener(this)

    // Observed once the catalog and the listener exist: a lifecycle already started calls onStart
    // at once, which registers the listener.
    init {
        lifecycle.addObserver(this)
    }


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
        offlineCatalog?.findAllVideoDownload(8, SwitchCallback({ _: DownloadEvent, videos: List<Video>? -> videosFetched(videos.orEmpty()) }, 0))

    }

    fun getDownloadStatus(videoId: String?): DownloadStatus? {
        if (videoId == null) return null
        return offlineCatalog?.getVideoDownloadStatus(videoId)
    }

    /**
     * Downloads [video] (once its licence was granted) in the chosen quality: [quality] is the
     * bitrate of the chosen rendition; 0 or null keeps the catalogue's default.
     */
    fun downloadVideo(video: Video?, quality: Int?) {
        val catalog = offlineCatalog ?: return
        if (video == null) return
        if (quality != null && quality > 0) catalog.videoBitrate = quality
        catalog.downloadVideo(video, object : OfflineCallback<DownloadStatus> {
            override fun onSuccess(status: DownloadStatus?) {
                callback?.invoke(DownloadState.REQUESTED, video, status)
            }

            override fun onFailure(throwable: Throwable?) {
                callback?.invoke(DownloadState.FAILED, video, null)
            }
        })
    }

    /** Plays the downloaded video with this id in the player (nothing when it is not downloaded). */
    fun playOfflineVideo(videoId: String?) {
        val catalog = offlineCatalog ?: return
        if (videoId.isNullOrEmpty()) return
        catalog.findOfflineVideoById(videoId, object : OfflineCallback<Video> {
            override fun onSuccess(video: Video?) {
                val view = videoView ?: return
                if (video == null) return
                view.clear()
                view.add(video)
                view.start()
            }

            override fun onFailure(throwable: Throwable?) {
            }
        })
    }

    /** Downloads the player's current video in the chosen quality (see [downloadVideo]). */
    fun download(quality: Int) {
        downloadVideo(videoView?.currentVideo, quality)
    }

    override fun onStart(owner: LifecycleOwner) {
        // The listener receives download events only between onStart and onStop.
        offlineCatalog?.addDownloadEventListener(downloadEventListener)
    }

    override fun onStop(owner: LifecycleOwner) {
        offlineCatalog?.removeDownloadEventListener(downloadEventListener)
    }

}
