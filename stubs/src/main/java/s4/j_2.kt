// Stand-in for an R8-renamed Coil internal used only by app/render/TaskDispatcher.kt: the stream
// the EXIF reader reads; available() reports a large value so the reader does not stop early.
package s4

import java.io.InputStream

class j_2(private val delegate: InputStream) : InputStream() {
    override fun read(): Int = delegate.read()
    override fun read(b: ByteArray, off: Int, len: Int): Int = delegate.read(b, off, len)
    override fun skip(n: Long): Long = delegate.skip(n)
    override fun available(): Int = 1 shl 30
    override fun close() = delegate.close()
}
