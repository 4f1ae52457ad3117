package us.zoom.proguard

import com.belrozo.videobox.model.ZmFolder
import com.belrozo.videobox.view.mm.MMZoomFile

/**
 * Stands in for the meeting SDK's FileItem (us.zoom.proguard, not served): one row of a chat's file
 * list, a folder or a file.
 */
class FileItem(
    val id: String,
    val isFolder: Boolean,
    val file: MMZoomFile?,
    val sessionId: String?,
    val folder: ZmFolder?,
) {
    val name: String? = if (isFolder) folder?.name else file?.fileName
}
