/*
 * Handles two clicks on the video details screen, chosen by kind: kind 0 toggles the bookmark of
 * the selected dissection, and any other kind starts offline download processing for its video.
 * Adding a bookmark happens at once, while removing one needs confirmation in a dialog whose yes
 * action is DissectionVideoDetailsAction kind 1.
 */
package app.dissection

import android.text.TextUtils
import android.view.View
import com.zentatra.medace.R
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.dissection.DissectionVideoDetailsFragment
import app.dialog.DialogHelper
import app.download.VideoDownloads
import app.nav.ProductType
import app.compose2.DispatchingLambda
import java.util.Locale

// Function/callback wrappers for DissectionVideoDetailsFragment
// 'kind' selects which of several structurally-similar functions to execute.
class DissectionVideoDetailsClickListener(
    val fragment: DissectionVideoDetailsFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                // A null or empty bkmId means no bookmark exists, which is the state the delete
                // callback leaves behind.
                if (TextUtils.isEmpty(fragment.selectedDissectionModel.bkmId)) {
                    fragment.viewModel.createBookmark(
                        dissectionID = fragment.selectedDissectionModel.id,
                        videoId = fragment.selectedDissectionModel.videoId.toString(),
                        category = "DISSECTION".uppercase(Locale.ROOT),
                        path = ProductType.BS.name,
                    )
                } else {
                    DialogHelper.showConfirmDialog(
                        context = fragment.requireContext(),
                        yesText = fragment.getString(R.string.yes),
                        noText = fragment.getString(R.string.no),
                        title = fragment.getString(R.string.are_you_sure_you_want_to_remove_the_bookmark),
                        yesClick = DissectionVideoDetailsAction(fragment, 1),
                        noClick = {},
                    )
                }
            }
            else -> {
                // Playback pauses before download handling, whether or not the video is found
                // offline.
                fragment.binding.dissectionVideo.pausePlayback()
                val lifecycle = fragment.lifecycle
                val context = fragment.requireContext()
                // The double-bang throws NullPointerException if the player has no video view at
                // this point.
                val videoView = fragment.binding.dissectionVideo.videoView!!
                val videos = OfflineSupportVideos(lifecycle, context, videoView)
                // Only act when the selected video is known to the offline store
                if (videos.findVideo(fragment.selectedDissectionModel.videoId.toString()) != null) {
                    val viewModel = fragment.viewModel
                    // processDownloads receives a mutable copy of the current download items, an
                    // empty list, and a DispatchingLambda tied to the view model and the BS
                    // product name.
                    videos.processDownloads(
                        VideoDownloads.items.toMutableList(),
                        ArrayList(),
                        DispatchingLambda(27, viewModel, ProductType.BS.name)
                    )
                }
            }
        }
    }
}
