/*
 * Body that exposes a window of a delegate body, with start and end clamped to the delegate's
 * length. Reads are offset by start and trimmed at end before being passed to the delegate.
 */
package streams

import java.io.IOException
import java.io.InputStream

class RangeBody(
  val delegate: Body,
  rangeStart: Long,
  rangeLength: Long,
) : Body() {
  val start = clampOffset(rangeStart)
  /**
   * Example: delegate length 100, rangeStart 90 and rangeLength 20 give start 90, end 100 and
   * contentLength 10.
   */
  val end = clampOffset(start + rangeLength)

  override fun contentType() = null
  override fun contentLength() = end - start

  @Throws(IOException::class)
  override fun openRange(rangeStart: Long, rangeLength: Long): InputStream {
    val localStart = minOf(clampOffset(this.start + rangeStart), end)
    // Example: with start 90 and end 100, the request (5, 20) opens the delegate at 95 with length
    // 5.
    val localLength = minOf(clampOffset(localStart + rangeLength), end) - localStart
    return delegate.openRange(localStart, localLength)
  }

  override fun timeout() = delegate.timeout()

  /**
   * Closing does not close the delegate.
   */
  override fun close() {
  }

  // Keeps a position within 0 and the delegate's length.
  fun clampOffset(position: Long) = when {
    position < 0L -> 0L
    position > delegate.contentLength() -> delegate.contentLength()
    else -> position
  }
}
