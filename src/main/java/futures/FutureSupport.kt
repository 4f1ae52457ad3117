package futures

import concurrent.FutureState
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Helpers of FutureState: the sentinel for a null result, an atomic compare-and-set of the value,
 * and completion.
 */
object FutureSupport {
    /** Stored in place of a null result, so a set future is told apart from an unset one. */
    @JvmField
    val NULL_VALUE = Any()

    @JvmField
    val atomicHelper = AtomicHelper()

    class AtomicHelper {
        private val updater: AtomicReferenceFieldUpdater<FutureState, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(FutureState::class.java, Any::class.java, "value")

        /** Sets the future's value to [update] only if it is still [expect]. */
        fun casValue(future: FutureState, expect: Any?, update: Any?): Boolean =
            updater.compareAndSet(future, expect, update)
    }

    /** Releases everyone waiting on the future. */
    @JvmStatic
    fun complete(future: FutureState) {
        future.done.countDown()
    }
}
