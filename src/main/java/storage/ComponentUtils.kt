package storage

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

/** File helpers of the note attachments. */
object ComponentUtils {
    /**
     * A readable file path for [uri]: a file uri's own path, otherwise a copy of the content in
     * filesDir/upload (emptied when the notes dialog closes). Null when the content cannot be read.
     */
    @JvmStatic
    fun getRealPath(context: Context, uri: Uri): String? {
        if (uri.scheme == "file") {
            return uri.path
        }
        return try {
            val dir = File(context.filesDir, "upload").apply { mkdirs() }
            val name = displayName(context, uri)?.substringAfterLast('/')?.takeUnless { it.isEmpty() || it == "." || it == ".." }
            val target = File(dir, name ?: "file_${System.currentTimeMillis()}")
            val input = context.contentResolver.openInputStream(uri) ?: return null
            input.use { source ->
                target.outputStream().use { sink -> source.copyTo(sink) }
            }
            target.absolutePath
        } catch (e: Exception) {
            null
        }
    }

    private fun displayName(context: Context, uri: Uri): String? =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(0) else null
        }
}
