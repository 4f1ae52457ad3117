/*
 * Reacts to values delivered to the downloads fragment, with the kind fixed at construction
 * choosing what happens. Kind 1 takes the chosen overflow action and starts deleting the video at
 * the fragment's selected position through the offline catalog, inside the view model's scope.
 * Kind 0 reads a deletion result; on success it drops that row from the adapter, clears the
 * selection, shows a toast and logs an event. Other kinds show a loaded list of videos and update
 * the count label.
 */
package app.ui.base2

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import api.OnceValue
import callbacks.ModelCallback
import com.zentatra.medace.R
import com.zentatra.medace.data.room.entities.OfflineVideo
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.zentatra.medace.ui.peltetix.VideoDownloadsFragment
import filters.ViewUtils
import kotlinx.coroutines.launch
import app.player.DeleteCallback
import data.resource.Resource

class VideoDownloadsResultHandler(
    private val kind: Int,
    private val fragment: VideoDownloadsFragment,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> handleResult(value as OnceValue<Resource<Any?>>)
            1 -> {
                // The delivered value must be a String, or this cast throws ClassCastException.
                value as String
                val model = fragment.viewModel
                val lifecycle = fragment.lifecycle
                val context = fragment.requireContext()
                val videos = OfflineSupportVideos(lifecycle, context)
                // selectedPosition is set when the overflow menu opens, and it is expected to
                // index the adapter's current list.
                val position = fragment.selectedPosition
                val videoId = if (position != null) {
                    (fragment.adapter?.currentList?.get(position) as? OfflineVideo)?.videoId ?: ""
                } else {
                    ""
                }
                model.viewModelScope.launch {
                    val callback = ModelCallback(model, 6)
                    // If the catalog is null, nothing is deleted; otherwise the id is passed on
                    // together with a DeleteCallback that wraps it and the model callback.
                    videos.offlineCatalog?.deleteVideo(videoId, DeleteCallback(videoId, callback))
                }
            }
            else -> handleResult(value as OnceValue<Resource<Any?>>)
        }
    }
    fun handleResult(event: OnceValue<Resource<Any?>>) {
        when (kind) {
            0 -> {
                val resource = event.take()
                // A null resource, or data other than Boolean true, counts as a failed deletion
                // and shows the generic error toast.
                val deleted = if (resource != null) resource.data == true else false
                if (deleted) {
                    val position = fragment.selectedPosition
                    if (position != null) {
                        // A copy of the current list is edited; the adapter is then emptied with
                        // null before the shortened copy is submitted.
                        val videos = fragment.adapter?.currentList?.toMutableList()
                        if (videos != null) {
                            videos.removeAt(position)
                        }
                        fragment.adapter?.submitList(null)
                        fragment.adapter?.submitList(videos)
                        // Clearing the selection means a repeated result cannot remove a row at
                        // the same position again.
                        fragment.selectedPosition = null
                        fragment.updateVideos(videos ?: ArrayList<Any>())
                        Toast.makeText(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.video_delete_from_downloads), 0).show()

                        // Event tracking
                        val programType = fragment.argsLiveData.value.programType
                        // Example: programType "TP" logs tp_mc_asset_download_deleted, and any
                        // other value logs bs_mc_asset_download_deleted.
                        if (programType.equals("TP")) {
                            val params = HashMap<String, Any?>()
                            params.put("downloaded_asset_type", "videos")
                            fragment.trackEvent("tp_mc_asset_download_deleted", params)
                        } else {
                            val params = HashMap<String, Any?>()
                            params.put("downloaded_asset_type", "videos")
                            fragment.trackEvent("bs_mc_asset_download_deleted", params)
                        }
                    }
                } else {
                    Toast.makeText(fragment.requireContext(), fragment.requireContext().getResources().getString(R.string.something_went_wrong), 0).show()
                }
            }
            else -> {
                val resource = event.take()
                if (resource != null) {
                    // Null data leaves the screen unchanged; non-null data must be a list of
                    // OfflineVideo.
                    val videos = resource.data as List<OfflineVideo>?
                    if (videos != null) {
                        fragment.adapter?.submitList(videos)
                        fragment.updateVideos(videos)
                        val binding = fragment.binding
                        val countText = fragment.getString(R.string.video_count, videos.size)
                        binding.tvVideoCount.text = countText
                        // The count text is set even for an empty list, but the label is then
                        // hidden; for three videos the label is shown with video_count formatted
                        // with 3.
                        if (videos.isEmpty())
                            ViewUtils.hide(fragment.binding.tvVideoCount)
                        else
                            ViewUtils.show(fragment.binding.tvVideoCount)
                    }
                }
            }
        }
    }
}
