package sources

import java.io.IOException
import network.progress.ProgressResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.Source

/**
 * Reads through to the body's source and keeps the first read failure on the body
 * (ioException), so the caller can tell a broken stream from a bad payload.
 */
class ProgressSource(private val body: ProgressResponseBody, delegate: Source) : ForwardingSource(delegate) {
    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        try {
            return super.read(sink, byteCount)
        } catch (e: IOException) {
            body.ioException = e
            throw e
        }
    }
}
