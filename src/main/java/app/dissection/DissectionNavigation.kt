package app.dissection

import androidx.fragment.app.Fragment
import com.zentatra.medace.ui.common.component.videoplayer.OfflineSupportVideos
import com.brightcove.player.model.Video
import com.brightcove.player.network.DownloadStatus
import filters.ViewUtils

/** Leaves the screen (pops it off the back stack); false when there was nothing to pop. */
fun Fragment.popUpBackStack(): Boolean = ViewUtils.navigateBack(this)

/** The offline catalog's state of [videoId], or null when the catalog does not know it. */
fun OfflineSupportVideos.findVideo(videoId: String): DownloadStatus? = getDownloadStatus(videoId)

/** Walks the catalog's downloads in the [states] given, then hands all found to [completion]. */
fun OfflineSupportVideos.processDownloads(
    states: List<Int>,
    videoObjects: MutableList<Video>,
    completion: (MutableList<Video>) -> Unit
) = collectDownloads(states, videoObjects, completion)
