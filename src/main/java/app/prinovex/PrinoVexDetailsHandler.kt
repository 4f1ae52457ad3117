/*
 * One callback object whose behavior is chosen by the index given at construction. Indices 0 and 2
 * play a selected Video, and index 1 starts a download of the current video at a chosen quality.
 * Any other index checks the list of downloaded videos and either shows a limit dialog or opens
 * the quality picker. Index 1 stores the received value in fragment.lastSeekTime and reads it back
 * as both the download quality and the reported analytics value.
 */
package app.prinovex

import api.OnceValue
import data.resource.Resource
import app.dialog.DialogHelper
import app.extensions.safeNavigate
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsFragment

/**
 * Callbacks of the topic details screen, selected by [index].
 * @param fragment Reference to the calling fragment
 * @param index Callback index
 */
internal class PrinoVexDetailsHandler(
    val fragment: PrinoVexDetailsFragment, val index: Int
) : (Any?) -> Unit {
    /**
     * Data is a Video (0, 2), the chosen download quality (1) or a OnceValue with the downloaded videos.
     *
     * @param data
     */
    override fun invoke(data: Any?) {

        // Each branch casts data to the type its index expects. A null Video makes branches 0 and
        // 2 do nothing.
        when (index) {
            0 -> {
                (data as Video?)?.let { PrinoVexDetailsFragment.playVideo(fragment, it) }
            }
            1 -> {
                // The Int stored here is read back below as the download quality. A null data
                // value throws at this cast.
                fragment.lastSeekTime = data as Int
                run { fragment.binding.videoLayout.videoView.resumePlayback() }

                // If the player has no current video, neither the download nor the analytics event
                // happens.
                fragment.binding.videoLayout.videoView.let { videoPlayer ->
                    videoPlayer.getVideo()?.let { brightcoveVideo ->
                        val supportVideos = OfflineSupportVideos(
                            lifecycle = fragment.lifecycle, context = fragment.requireContext(),
                            binding = videoPlayer.videoView!!
                        ) { _, _, downloadProgress ->
                            fragment.updateDownloadProgress(brightcoveVideo, downloadProgress)
                        }

                        // Captured before the license request, so the later callback uses the
                        // value as it stands now; null falls back to quality 0.
                        val quality = fragment.lastSeekTime
                        // The download starts only inside the license callback. With no
                        // offlineCatalog, neither the license request nor the download runs.
                        supportVideos.offlineCatalog?.requestPurchaseLicense(brightcoveVideo) {
                            supportVideos.download(quality ?: 0)
                        }

                        // Sent right after the license is requested, without waiting for the
                        // download to start, with the quality reported as lastSeekTime or 0.
                        fragment.trackEvent(
                            "tp_topic_details_learning_video_downloaded",
                            hashMapOf(
                                "learning_video_module_type" to fragment.moduleType,
                                "subject_title" to fragment.topicArgs.subjectTitle,
                                "topic_title" to fragment.topicArgs.title,
                                "chapter_title" to fragment.topicArgs.chapterTitle,
                                "video_title" to fragment.selectedVideo.title,
                                "video_title" to fragment.selectedVideo.title,
                                "learning_video_download_quality" to (fragment.lastSeekTime
                                    ?: 0)
                            )
                        )
                    }
                }
            }
            2 -> {
                (data as Video?)?.let { PrinoVexDetailsFragment.playVideo(fragment, it) }
            }
            else -> {
                (data as OnceValue<Resource<*>>).take()?.let { resource ->
                    (resource.data as List<*>?)?.let {
                        // Five or more downloaded videos show the limit dialog, while four or
                        // fewer open the picker. If take() returns null or the resource has no
                        // data list, nothing happens.
                        if (it.size >= 5) {
                            DialogHelper.showGenericInfoDialog(
                                fragment.requireContext(),
                                title = fragment.getString(R.string.video_download_limit_title),
                                description = fragment.getString(R.string.video_download_limit_message),
                                btnText = fragment.getString(R.string.close)
                            ) {}
                        } else {
                            // Playback is paused before the quality picker opens.
                            fragment.binding.videoLayout.videoView.pausePlayback()
                            // The picker receives the player's quality list as an array and the id
                            // of the selected video.
                            fragment.safeNavigate(
                                PrinoVexDetailsFragmentDirections.actionPrinoVexDetailsFragmentToStudyPlanClickBottomSheet(
                                    videoQualityList = fragment.binding.videoLayout.videoView.videoQualityList.toTypedArray(),
                                    videoId = fragment.selectedVideo.videoId
                                )
                            )
                        }

                    }
                }

            }
        }
    }
}
