// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: a source
// that keeps the first exception a read throws in s (and reports end of data instead), so
// BitmapFactory's swallowed errors can be rethrown.
package s4

import okio.Buffer
import okio.ForwardingSource
import okio.Source

class b_2(delegate: Source) : ForwardingSource(delegate) {
    @JvmField
    var s: Exception? = null

    override fun read(sink: Buffer, byteCount: Long): Long =
        try {
            super.read(sink, byteCount)
        } catch (e: Exception) {
            s = e
            -1L
        }
}
