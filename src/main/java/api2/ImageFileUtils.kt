/*
 * Builds timestamp-named JPEG files in the app's private upload folder and writes bitmaps there.
 * It returns a content URI through the app's FileProvider authority.
 */
package api2

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Calendar

object ImageFileUtils {
    fun createImageFile(context: Context): File {
        val image: File
        val uploadDir = File(context.filesDir, "upload")
        if (!uploadDir.exists()) {
            uploadDir.mkdirs()
        }

        // The name comes from the current millisecond, so two calls within one millisecond yield
        // the same file.
        val timeStamp = Calendar.getInstance().timeInMillis
        val imageFileName = "Image_$timeStamp.jpg"

        image = File(uploadDir, imageFileName)
        return image
    }

    @Throws(IOException::class)
    fun saveBitmapToUri(context: Context, bitmap: Bitmap): Uri {
        val file = createImageFile(context)
        // The write happens only when the file is absent, so an existing file with that name is
        // returned unchanged.
        if (!file.exists()) {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out)
                out.flush()
            }
        }
        // getUriForFile throws IllegalArgumentException if the provider's configured paths do not
        // cover files/upload.
        val uri = FileProvider.getUriForFile(context, "com.zentatra.medace.provider.GenericFileProvider", file)
        return uri
    }
}
