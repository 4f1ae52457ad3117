/*
 * Wraps an OkHttp response body so that reads pass through a ProgressSource built from this
 * wrapper and the delegate's source. Content type, length and close go straight to the delegate.
 */
package network.progress

import java.io.IOException
import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.BufferedSource
import okio.buffer
import sources.ProgressSource

class ProgressResponseBody(val delegate : ResponseBody) : ResponseBody() {

    private val bufferedSource: BufferedSource

    var ioException: IOException? = null


    init {
        // The buffered source is built once here, so each source() call returns the same stream.
        bufferedSource = ProgressSource(this, delegate.source()).buffer()
    }

    override fun contentType(): MediaType? = delegate.contentType()

    override fun contentLength(): Long = delegate.contentLength()

    override fun source(): BufferedSource = bufferedSource

    override fun close() = delegate.close()

}
