/*
 * Routes clicks on the topic details page to the fragment, choosing the behavior by the index
 * given at construction. Indices 0 to 2 treat the clicked item as a TopicSubModel card and either
 * start a test or open a notes PDF. Any other index treats it as a Video and swaps it into the
 * player. It then expands the bottom sheet and refreshes the related list, title, description,
 * bookmark and completion icons. After logging analytics, it shows the download state through the
 * download icon or progress bar. This class keeps no state of its own and reads and writes the
 * fragment's fields and views directly.
 */
package app.prinovex

import app.extensions.gone
import app.extensions.safeNavigate
import app.extensions.visibilityCliperTextView
import app.extensions.visible
import app.listener.NavigationCallback
import app.player.OfflineCatalogCallback
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zentatra.medace.R
import com.zentatra.medace.api.tptopicdetails.TopicSubModel
import com.zentatra.medace.api.tptopicdetails.Video
import com.zentatra.medace.model.WebViewRequestModel
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.prinovex.PrinoVexDetailsFragment

/**
 * Click handler for the cards and videos of the topic details page
 * @param fragment Reference to the calling fragment
 * @param index Callback index
 */
internal class PrinoVexDetailsClickHandler(
    val fragment: PrinoVexDetailsFragment, val index: Int
) :
    NavigationCallback {

    /**
     * Handle navigation for pyq, post qb, notes cards
     *
     * @param topicDetail
     */
    fun onTopicSubModelClicked(topicDetail: TopicSubModel) {
        // Index 0 starts a PYQ test and 1 opens the notes PDF. Any other index, including 2,
        // starts a post-QB test. The tracked event name follows the same choice.
        when (index) {
            0 -> {
                fragment.startTest(
                    topicDetail, fragment.getString(R.string.pyqs)
                )
                // The PYQ event sends an empty second value, while the post-QB event sends
                // topicDetail.mode.
                fragment.trackPyqEvent(
                    "tp_topic_details_pyq_card_tapped", ""
                )
            }
            1 -> {
                fragment.apply {
                    trackPyqEvent(
                        "tp_topic_details_notes_card_tapped", ""
                    )
                    // The three unnamed zeros fill the WebViewRequestModel parameters by position
                    // after bookmarkId, so changing that constructor's parameter order would shift
                    // them.
                    safeNavigate(
                        PrinoVexDetailsFragmentDirections.actionPrinoVexDetailsFragmentToPdfFragment(
                            urlLink = WebViewRequestModel(
                                blockId = topicDetail.id,
                                courseId = topicViewModel.userDetails.courseId,
                                url = topicDetail.getNoteDocUrl(),
                                screenTitle = topicArgs.title,
                                bookmarkId = topicDetail.bookmarkId,
                                0,
                                0,
                                0,
                                showBookmark = true,
                                bookmarkType = "NOTE",
                                sBlockId = topicArgs.blockId
                            ), isNote = true, subjectTitle = topicArgs.subjectTitle,
                            chapterTitle = topicArgs.chapterTitle
                        )
                    )
                }
            }
            else -> {
                fragment.apply {
                    startTest(
                        topicDetail, fragment.getString(R.string.post_qb)
                    )
                    fragment.trackPyqEvent(
                        "tp_topic_details_post_qb_card_tapped", topicDetail.mode
                    )
                }
            }
        }
    }

    /**
     * Data is a TopicSubModel for the cards (0, 1, 2) or a Video otherwise.
     *
     * @param position
     * @param data
     */
    override fun onItemClick(position: Int, data: Any?) {
        // The casts assume the adapter behind each index delivers the matching type. A wrong type,
        // or null data, throws ClassCastException or NullPointerException.
        when (index) {
            0, 1, 2 -> {
                onTopicSubModelClicked(data as TopicSubModel)
            }
            else -> {
                (data as Video).let { video ->
                    fragment.selectedVideo = video
                    // Cleared before the new video loads, so no value from the previous video
                    // carries over.
                    fragment.lastSeekTime = null
                    fragment.binding.videoLayout.videoView.videoView?.clear()
                    fragment.binding.videoLayout.videoView.loadVideoById(
                        video.videoId, fragment.requireActivity(), true
                    )

                    // Both branches end by calling A() on the video layout root. When the sheet is
                    // not yet expanded, the toolbar is set up and the sheet expanded first.
                    if (fragment.bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                        fragment.binding.videoLayout.root.A()
                    } else {
                        fragment.setupToolbar()
                        fragment.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        fragment.binding.videoLayout.root.A()
                    }
                    // The related list is the video adapter's current list minus the clicked
                    // video, matched by videoId. For example, ids a, b, c with b clicked give a,
                    // c. If either adapter is null, nothing is submitted.
                    fragment.relatedVideosAdapter?.submitList(
                        fragment.videoAdapter?.currentList?.filter { filterVideo -> (filterVideo as Video).videoId != video.videoId })

                    fragment.binding.videoLayout.tvTitle.text = video.title
                    // When desc is null, both description views keep whatever text they already
                    // hold.
                    video.desc?.let { videoDesc ->
                        fragment.binding.videoLayout.tvDesc.visibilityCliperTextView(
                            html = videoDesc, maxLines = 2, isAnimate = true, listener = null
                        )
                        fragment.binding.videoLayout.tvDescFull.text = videoDesc
                    }
                    // Reads through fragment.selectedVideo, which was set to this video above.
                    fragment.updateBookmarkIcon(fragment.selectedVideo.bookmarkId)
                    fragment.updateCompletionIcon(fragment.selectedVideo.status)

                    PrinoVexDetailsFragment.trackVideoAnalytics(
                        fragment, "tp_topic_details_learning_video_played"
                    )

                    val videoId = video.videoId
                    // This instance only queries the download status. A second instance with a
                    // progress callback is created below for downloads still in progress.
                    val vmClientCallback = OfflineSupportVideos(
                        lifecycle = fragment.lifecycle, context = fragment.requireContext(),
                        binding = fragment.binding.videoLayout.videoView.videoView!!)

                    // A null status leaves the download icon and progress bar as they were.
                    vmClientCallback.getDownloadStatus(videoId = videoId)?.let { status ->
                        fragment.binding.videoLayout.downloadProgress.gone()
                        fragment.binding.videoLayout.ivDownload.visible()
                        // 8: download complete, 2: download in progress
                        if (status.code == 8) {
                            // A completed download shows the downloaded icon and stops the icon
                            // from taking clicks.
                            fragment.binding.videoLayout.ivDownload.setImageResource(R.drawable.ic_downloaded)
                            fragment.binding.videoLayout.ivDownload.isClickable = false
                        } else if (status.code == 2) {
                            fragment.binding.videoLayout.ivDownload.gone()
                            fragment.binding.videoLayout.downloadProgress.visible()

                            // Progress reported to this instance is forwarded to the fragment. The
                            // offline catalog is then asked to find the video by id; if
                            // offlineCatalog is null, no lookup happens.
                            OfflineSupportVideos(
                                lifecycle = fragment.lifecycle, context = fragment.requireContext(),
                                binding = fragment.binding.videoLayout.videoView.videoView
                            ) { _, _, downloadProgress ->
                                fragment.updateDownloadProgress(downloadProgress)
                            }.also { supportVideos ->
                                supportVideos.offlineCatalog?.findOfflineVideoById(
                                    videoId,
                                    OfflineCatalogCallback(supportVideos))
                            }
                        } else {
                            // Any other status code shows the download icon and makes it clickable
                            // again.
                            fragment.binding.videoLayout.ivDownload.setImageResource(R.drawable.ic_download)
                            fragment.binding.videoLayout.ivDownload.isClickable = true
                        }
                    }
                }

            }
        }
    }

}
