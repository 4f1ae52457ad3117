package callbacks

import androidx.lifecycle.viewModelScope
import app.player.DownloadEvent
import app.ui.base2.deleteVideo
import com.zentatra.medace.ui.peltetix.VideoDownloadViewModel
import kotlinx.coroutines.launch

/**
 * The offline catalogue's answer to deleting a downloaded video (event, video id): once the
 * download is deleted, its row is removed from the offline store and from the downloads list.
 * A failed delete changes nothing.
 */
class ModelCallback(private val model: VideoDownloadViewModel, private val kind: Int) :
    (Any?, Any?) -> Unit {

    override fun invoke(event: Any?, videoId: Any?) {
        if (event != DownloadEvent.DELETED) return
        val id = videoId as? String ?: return
        model.viewModelScope.launch {
            deleteVideo(model, id)
            model.downloads.postValue(model.downloads.value?.filter { it.videoId != id })
        }
    }
}
