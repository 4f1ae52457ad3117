/*
 * Stands in for small media helpers of the meeting SDK's chat (us.zoom.proguard, not served):
 * ListUtil, LocalFileUtil, MMFileRestrictionUtil (whether a file may be shown in this chat),
 * MessageImageLoader and PicturePreviewLoader (load a picture file into an image view, with
 * BitmapFactory) and its listener.
 */
package us.zoom.proguard

import android.content.Context
import android.graphics.BitmapFactory
import android.widget.ImageView
import java.io.File

object ListUtil {
    @JvmStatic
    fun isEmpty(list: Collection<*>?): Boolean = list.isNullOrEmpty()
}

object LocalFileUtil {
    @JvmStatic
    fun isFileExist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()
}

object MMFileRestrictionUtil {
    /** A file may be shown unless file transfer is off (no signed-in messenger). */
    @JvmStatic
    fun isFileAllowed(webId: String?, inst: MessengerInstance): Boolean = !inst.isFileTransferDisabled
}

/** Told when a picture preview was loaded into its view (url: the file, or null when it is not there yet). */
fun interface PicturePreviewListener {
    fun onLoaded(view: ImageView, url: String?)
}

object PicturePreviewLoader {
    /** Loads the picture at path into the view (placeholder first); the listener hears the file when it exists, else null. */
    @JvmStatic
    fun load(context: Context, view: ImageView, path: String, maxSize: Int, placeholder: Int, listener: PicturePreviewListener) {
        view.setImageResource(placeholder)
        listener.onLoaded(view, if (File(path).exists()) path else null)
    }
}

class MessageImageLoader private constructor() {
    /** Shows the picture file in the view, or the error image when it can't be read. */
    fun display(view: ImageView, url: String?, placeholder: Int, error: Int) {
        val bitmap = url?.let { BitmapFactory.decodeFile(it) }
        if (bitmap != null) view.setImageBitmap(bitmap) else view.setImageResource(error)
    }

    companion object {
        private val INSTANCE = MessageImageLoader()

        @JvmStatic
        fun getInstance(): MessageImageLoader = INSTANCE
    }
}
