/*
 * Empties the upload folder under the app's private files directory, deleting each direct child
 * while keeping the folder itself.
 */
package app.test.subjective

import android.content.Context
import java.io.File

object UploadCacheCleaner {

    suspend fun clean(context: Context) {
        val file = File(context.filesDir, "upload")
        if (file.exists()) {
            file.listFiles()?.let {
                for (child in it) {
                    child.delete()
                }
            }
        }
    }
}
