// Stand-in for an R8-renamed ExifInterface used only by app/render/TaskDispatcher.kt: d() is the
// EXIF orientation (1 normal ... 8, 0 undefined).
package g3

import androidx.exifinterface.media.ExifInterface
import java.io.InputStream

class h_2(input: InputStream) {
    private val exif = ExifInterface(input)

    fun d(): Int = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED)
}
