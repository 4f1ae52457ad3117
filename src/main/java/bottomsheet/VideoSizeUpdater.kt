/*
 * Callback for one step of a chained size estimate over the quality list; each call fills one
 * index and then starts the next, so sizes are filled strictly in order.
 */
package bottomsheet

import com.brightcove.player.model.Video
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.common.component.videoplayer.VideoQualityModel
import com.zentatra.medace.ui.downloadvideo.VideoDownloadBottomSheetViewModel

// Stores the size of the current quality, then estimates the next one or publishes the whole list.
class VideoSizeUpdater(
	val position: Int,
	val video: Video,
	val offlineVideos: OfflineSupportVideos?,
	val viewModel: VideoDownloadBottomSheetViewModel,
	val qualities: List<VideoQualityModel>
) : (Number) -> Unit {
	
	override fun invoke(size: Number) {
		val result: Long = size.toLong()
		// Integer division by 1,048,576 truncates: 5,500,000 bytes becomes "5 MB", and anything
		// under one MiB becomes "0 MB".
		qualities[position].fileSize = "${result / (1024 * 1024)} MB"
		if (position >= qualities.lastIndex) {
			// Only the call for the last index publishes, and it posts a new list copy holding
			// every size filled so far.
			viewModel.videoQualities.value = qualities.toMutableList()
		} else {
			VideoDownloadBottomSheetViewModel.estimateVideoSize(
				position + 1,
				video,
				offlineVideos,
				viewModel,
				qualities
			)
		}
	}
}
