/*
 * A one-argument callback that the details fragment uses for three kinds of results, with the mode
 * deciding how to cast the argument. The similar video list drops the selected video, then fills
 * the adapter or shows the empty layout. Download starts in two steps: the list of stored
 * downloads decides whether the quality sheet opens, and the quality picked there starts a license
 * request. The download then reports to DownloadStatusHandler in mode 0, which stores the started
 * video.
 */
package app.dissection

import app.learn.getBinding
import com.zentatra.medace.R
import com.zentatra.medace.model.Dissection
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment
import api.OnceValue
import data.resource.Resource
import app.dialog.DialogHelper
import filters.hide
import filters.navigate
import filters.show

// Mode 0 shows the similar videos, mode 1 checks the download limit, other modes start a download.
internal class VideoDetailsCallback(private val mode: Int, private val fragment: DissectionVideoDetailsFragment) :
    Function1<Any?, Unit> {
    constructor(fragment: DissectionVideoDetailsFragment, mode: Int) : this(mode, fragment)

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // An unchecked cast: a null argument throws NullPointerException, and a non-list
                // value throws ClassCastException.
                val filteredSimilarVideoList = (p1 as List<Dissection>?)!!
                val filteredList = ArrayList<Dissection>()
                for (item in filteredSimilarVideoList) {
                    // Removes the currently selected video. For example, three results that
                    // include it show two items.
                    if (item.videoId != fragment.selectedDissectionModel.videoId) {
                        filteredList.add(item)
                    }
                }
                if (filteredList.isNotEmpty()) {
                    hide(fragment.getBinding().similarVideosLayout.root)
                    // Passes a copy of the filtered list to the adapter.
                    fragment.adapter?.submitList(filteredList.toList())
                    show(fragment.getBinding().rvSimilarVideos)
                } else {
                    show(fragment.getBinding().similarVideosLayout.root)
                    hide(fragment.getBinding().rvSimilarVideos)
                }
            }
            1 -> {
                // A null from take() or null data makes this branch do nothing.
                val status = (p1 as OnceValue<Resource<List<*>>>).take()
                val downloadedVideos = status?.data
                if (downloadedVideos != null) {
                    // At most five videos can be downloaded
                    if (downloadedVideos.size < 5) {
                        val videoQualityList = fragment.getBinding().videoPlayer.videoQualityList.toTypedArray()
                        val action = ToVideoDownloadSheetAction(videoQualityList, "${fragment.selectedDissectionModel.videoId}")
                        fragment.navigate(action)
                    } else {
                        DialogHelper.showGenericInfoDialog(
                            fragment.requireContext()!!,
                            fragment.getString(R.string.video_download_limit_title),
                            fragment.getString(R.string.video_download_limit_message),
                            fragment.getString(R.string.close),
                        ) {
                        }
                    }
                }
            }
            else -> {
                // The Int argument is stored as lastProgress and later used as the chosen download
                // quality.
                fragment.lastProgress = p1 as Int
                // Playback is paused before the download starts.
                fragment.getBinding().videoPlayer.pausePlayback()
                val video = fragment.getBinding().videoPlayer.getVideo()
                // Without a loaded video, nothing is requested.
                if (video != null) {
                    // A new OfflineSupportVideos is built on each call, tied to the fragment's
                    // lifecycle and reporting through handler mode 0.
                    val offlineSupportVideos = OfflineSupportVideos(
                        fragment.lifecycle,
                        fragment.requireContext(),
                        fragment.getBinding().videoPlayer.videoView!!,
                        DownloadStatusHandler(0, fragment),
                    )
                    // Copied into a local value, so the license callback uses the quality chosen
                    // now even if lastProgress changes later.
                    val selectedQuality = fragment.lastProgress
                    // If offlineCatalog is null, nothing happens. The download begins only inside
                    // the license callback.
                    offlineSupportVideos.offlineCatalog?.requestPurchaseLicense(
                        video,
                    ) { event ->
                        offlineSupportVideos.downloadVideo(event, selectedQuality)
                    }
                }
            }
        }
    }
}
