// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: the bitmap
// decoder (BitmapFactory). a is the image source, b the decode options, d the EXIF policy
// (IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL).
package s4

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import okio.BufferedSource

class e_2(@JvmField val a: Source, @JvmField val b: Options, @JvmField val d: ExifPolicy) {

    enum class ExifPolicy { IGNORE, RESPECT_PERFORMANCE, RESPECT_ALL }

    /** How the image fills the target size. */
    enum class Scale { FILL, FIT }

    /** The bytes of the image (b) and what is known about where they came from (a). */
    class Source(private val source: BufferedSource, private val metadata: Any?) {
        fun b(): BufferedSource = source
        fun a(): Any? = metadata
    }

    /** Request parameters; r holds them by key. */
    class Parameters(@JvmField val r: Map<String, Any?>)

    /**
     * a context, b bitmap config, c colour space, d target size, e scale, f allow inexact size,
     * g allow RGB_565, h premultiplied alpha, l parameters.
     */
    class Options(
        @JvmField val a: Context,
        @JvmField val b: Bitmap.Config?,
        @JvmField val c: ColorSpace?,
        @JvmField val d: DecodeSize,
        @JvmField val e: Scale,
        @JvmField val f: Boolean,
        @JvmField val g: Boolean,
        @JvmField val h: Boolean,
        @JvmField val l: Parameters,
    )
}
