/*
 * Holds the results of download size estimation for the quality sheet. The companion function
 * measures one rendition: it takes the quality at the given index, points the catalog's bitrate at
 * it and asks the catalog to estimate the video's size, answering a VideoSizeUpdater that carries
 * the same index, video, catalog, view model and list. videoQualities receives the measured list;
 * downloadRequest carries download requests to the fragment.
 */
package com.zentatra.medace.ui.downloadvideo

import androidx.lifecycle.MutableLiveData
import app.ui.base.BaseViewModel
import com.brightcove.player.model.Video
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import dagger.hilt.android.lifecycle.HiltViewModel
import bottomsheet.VideoSizeUpdater
import events.Event
import javax.inject.Inject
import app.player.VideoSizeListener

@HiltViewModel
class VideoDownloadBottomSheetViewModel @Inject constructor() : BaseViewModel() {

    companion object {
        // Estimates the download size of the rendition at btrsIdx
        @JvmStatic
        fun estimateVideoSize(
            btrsIdx: Int,
            video: Video,
            offlineCatalog: OfflineSupportVideos?,
            viewModel: VideoDownloadBottomSheetViewModel,
            list: List<VideoQualityModel>
        ) {
            // The index must be valid for the list; an empty list throws here.
            val item = list[btrsIdx]
            VideoSizeUpdater(btrsIdx, video, offlineCatalog, viewModel, list)
                .let {
                // The stored rate is multiplied by 1000, so a bitRate of 1500 is set as 1,500,000.
                offlineCatalog?.offlineCatalog?.setVideoBitrate(item.bitRate * 1000)
                // With a null catalog no estimate is requested and the updater is never called.
                offlineCatalog?.offlineCatalog?.estimateSize(video, VideoSizeListener(it))
            }
        }
    }

    val downloadRequest = MutableLiveData<Event<Int>?>()

    /** The qualities with their estimated download sizes, published once all are measured. */
    val videoQualities = MutableLiveData<MutableList<VideoQualityModel>>()

}
