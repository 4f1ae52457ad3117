/*
 * Stands in for the meeting SDK's compose-box preview entries (us.zoom.proguard, not served):
 * BaseItemEntry, AbstractImageItemEntry, BaseImageItemEntry, ImageItemEntry, HyperLinkItemEntry,
 * FileItemEntry, FileSendItem, PathSelectListener, PreviewRemoveListener and ImageBindUtils, plus
 * dm_2, R8's name for HyperLinkItemEntry. They describe the pictures, files and link previews
 * attached to a chat message before it is sent.
 */
package us.zoom.proguard

import android.graphics.Bitmap
import android.view.View
import com.belrozo.videobox.view.adapter.MultipartFilesAdapter
import com.belrozo.videobox.view.mm.MMFilePreSendView
import com.bumptech.glide.RequestManager
import java.io.File

/** One attachment of a message being written; itemClass tells the adapter which row to draw. */
abstract class BaseItemEntry {
    val itemClass: Class<*>
        get() = javaClass
}

/** A picture attachment, loaded with Glide. */
abstract class AbstractImageItemEntry(
    val path: String,
    val requestManager: RequestManager,
) : BaseItemEntry() {
    /** Whether the picture file is there to show. */
    val isLoaded: Boolean
        get() = File(path).exists()
}

/** A picture attachment drawn as a small (imageType 1) or large card. */
abstract class BaseImageItemEntry(path: String, requestManager: RequestManager, val imageType: Int) :
    AbstractImageItemEntry(path, requestManager)

/** Told which picture was chosen, or that a picture was taken off the message. */
interface PathSelectListener {
    fun onPathSelected(path: String)

    fun onPathRemoved(path: String) {}
}

/** A picture or video attachment; durationTime (seconds) marks a video. */
class ImageItemEntry(
    path: String,
    requestManager: RequestManager,
    val placeholderRes: Int,
    val errorRes: Int,
    val cornerSize: Int,
    val needCorner: Boolean,
    val durationTime: Int?,
    val callback: PathSelectListener,
) : BaseImageItemEntry(path, requestManager, 1)

/** Told that a link preview was taken off the message. */
interface PreviewRemoveListener {
    fun onPreviewRemoved(view: View, entry: HyperLinkItemEntry, position: Int)
}

/** A chat app link preview attached to a message. */
class HyperLinkItemEntry(
    val payload: String?,
    val title: String?,
    val description: String?,
    val zoomappId: String?,
    val previewId: String?,
    val channelId: String?,
    val icon: Bitmap?,
    val fields: List<HyperLinkFieldEntry>,
    val needCorner: Boolean,
    val listener: PreviewRemoveListener?,
) : BaseItemEntry() {
    /** A preview can be taken off when someone listens for it. */
    val isDeletable: Boolean
        get() = listener != null

    class HyperLinkFieldEntry(val fieldName: String?, val value: String?)
}

/** R8's name for HyperLinkItemEntry, used by com/jalvario/styles/StyleClickListener. */
typealias dm_2 = HyperLinkItemEntry

/** A file to send with a message. */
class FileSendItem(val path: String, val name: String? = File(path).name, val size: Long = File(path).length())

/** A file attachment. */
class FileItemEntry(
    val fileItem: FileSendItem,
    val clickListener: MMFilePreSendView.FileClickListener,
) : BaseItemEntry()

object ImageBindUtils {
    /**
     * Shows a picture attachment in its row: the picture (rounded when asked), the video length,
     * and a delete button that takes it off; onRemoved gets the row's position.
     */
    @JvmStatic
    fun bind(adapter: MultipartFilesAdapter, holder: MultipartFilesAdapter.ImageVH, data: AbstractImageItemEntry, position: Int, onRemoved: (Int) -> Unit) {
        data.requestManager.load(File(data.path)).into(holder.photoView)
        val duration = (data as? ImageItemEntry)?.durationTime
        holder.durationView.visibility = if (duration != null && duration > 0) View.VISIBLE else View.GONE
        if (duration != null && duration > 0) {
            holder.durationView.text = String.format("%d:%02d", duration / 60, duration % 60)
        }
        holder.maskView.visibility = if (data.isLoaded) View.GONE else View.VISIBLE
        holder.deleteView.setOnClickListener {
            onRemoved(position)
            (data as? ImageItemEntry)?.callback?.onPathRemoved(data.path)
            adapter.notifyDataSetChanged()
        }
    }
}
