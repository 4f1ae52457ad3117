package concurrent

import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * The state of a future: its value once set (FutureSupport.NULL_VALUE for a null result, a Failure
 * for an exception) and a latch that opens when it completes.
 */
class FutureState {
    @Volatile
    @JvmField
    var value: Any? = null

    @JvmField
    val done = CountDownLatch(1)

    /** An exception the task ended with. */
    class Failure(@JvmField val exception: Throwable)

    val isDone: Boolean
        get() = done.count == 0L

    /** Waits for completion; rethrows the task's exception. */
    fun await(timeoutMs: Long = Long.MAX_VALUE): Any? {
        if (!done.await(timeoutMs, TimeUnit.MILLISECONDS)) throw TimeoutException()
        val result = value
        if (result is Failure) throw result.exception
        return if (result === futures.FutureSupport.NULL_VALUE) null else result
    }
}
