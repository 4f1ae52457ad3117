/*
 * Abstract body exposing a content type, a length and a timeout, and opening an input stream over
 * a requested range.
 */
package streams

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import okio.Timeout

abstract class Body : Closeable {
  abstract fun contentType(): kotlin.jvm.internal.l_2?
  abstract fun contentLength(): Long
  @Throws(IOException::class)
  abstract fun openRange(rangeStart: Long, rangeLength: Long): InputStream
  abstract fun timeout(): Timeout
}
