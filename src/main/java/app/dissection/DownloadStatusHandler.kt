/*
 * Routes download state changes for a video to the dissection details fragment. It is a
 * three-argument function, so it can be passed wherever a (state, video, status) callback is
 * expected. Progress events update the bar only for the selected dissection's video. A started
 * download becomes an OfflineVideo row, which saveOfflineVideo writes inside the view model's
 * coroutine scope.
 */
package app.dissection

import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment.Companion.showDownloadProgress
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment.Companion.onVideoDownloaded
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.dialog.DialogHelper
import app.player.DownloadState
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment
import kotlinx.coroutines.launch

// Mode 0 also stores started downloads and reports failures; other modes only track progress and completion.
internal class DownloadStatusHandler(private val mode: Int, private val fragment: DissectionVideoDetailsFragment) :
    Function3<DownloadState, Video?, DownloadStatus?, Unit> {
    /**
     * Takes the same two values in the opposite order, so both constructors build the same
     * handler.
     */
    constructor(fragment: DissectionVideoDetailsFragment, mode: Int) : this(mode, fragment)

    /**
     * Forwards every callback unchanged to onDownloadStatusChanged.
     */
    override fun invoke(p1: DownloadState, p2: Video?, p3: DownloadStatus?) = onDownloadStatusChanged(p1, p2, p3)

    fun onDownloadStatusChanged(currentStatus: DownloadState, video: Video?, status: DownloadStatus?) {
        when (mode) {
            0 -> when(currentStatus) {
    // COMPLETED is handed to onVideoDownloaded here and in the other modes alike.
    DownloadState.COMPLETED -> {
                fragment.onVideoDownloaded(video)
            }
    DownloadState.PROGRESS -> {
                // Ids are compared as strings, so progress for any other video is dropped. A
                // missing status or progress shows 0.
                if (video?.id == fragment.selectedDissectionModel.videoId.toString()) {
                    fragment.showDownloadProgress(status?.progress?.toInt() ?: 0)
                }
            }
    DownloadState.STARTED -> {
                val viewModel = fragment.viewModel
                // A STARTED event without a video throws at the id assertion. The stored state is
                // the enum name "STARTED". Subject and region come from the nav argument first,
                // then the selected model, then an empty string. The phone number is read from
                // prefs under "PHONE_NO".
                val offlineVideo = OfflineVideo(
                    video?.id!!,
                    "BS",
                    currentStatus.name,
                    fragment.getNavArgs().dissectionItem.subject ?: fragment.selectedDissectionModel.subject ?: "",
                    fragment.getNavArgs().dissectionItem.subject ?: fragment.selectedDissectionModel.subject ?: "",
                    fragment.getNavArgs().dissectionItem.region ?: fragment.selectedDissectionModel.region ?: "",
                    video.name,
                    video.properties["stillImageUri"]?.toString() ?: "",
                    video.properties["thumbnail"]?.toString() ?: "",
                    fragment.getViewModel().getPrefs().getString("PHONE_NO", "") ?: "")

                // The insert suspends, so it runs in viewModelScope. The handler returns before
                // the row is written, and the write is cancelled if the view model is cleared.
                viewModel.viewModelScope.launch {
                    saveOfflineVideo(viewModel, offlineVideo)
                }
            }
    // FAILED and CANCELED only show a short toast. No stored record is updated here.
    DownloadState.FAILED -> {
                // The message comes from a string resource, and requireContext throws if the
                // fragment is no longer attached.
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.failed_to_download),
                    Toast.LENGTH_SHORT,
                ).show()
            }
    DownloadState.CANCELED -> {
                Toast.makeText(
                    fragment.requireContext(),
                    fragment.getString(R.string.error_while_downloading),
                    Toast.LENGTH_SHORT,
                ).show()
            }
    // LOW_MEMORY is reported as a storage limit. The dialog's close action does nothing more.
    DownloadState.LOW_MEMORY -> {
                DialogHelper.showGenericInfoDialog(
                    fragment.requireContext()!!,
                    fragment.getString(R.string.storage_limit_title),
                    fragment.getString(R.string.storage_limit_message),
                    fragment.getString(R.string.close),
                ) {
                }
            }
    else -> {}
}
            else ->                 when(currentStatus) {
    // Outside mode 0, start, failure, cancel and storage states are ignored.
    DownloadState.PROGRESS -> {
                // Uses the same video id filter as in mode 0, so other downloads never move this
                // fragment's bar.
                if (video?.id == fragment.selectedDissectionModel.videoId.toString()) {
                    fragment.showDownloadProgress(status?.progress?.toInt() ?: 0)
                }
            }
    DownloadState.COMPLETED -> {
                fragment.onVideoDownloaded(video)
            }
    else -> {}
}
        }
    }
}
