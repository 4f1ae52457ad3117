/*
 * Lets coroutines wait in c until x runs once. r records that x has run, so later calls to c
 * return at once, and s holds the single continuation that x resumes and then clears.
 */
package v

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public class b_2 : i1.b0_2 {
    @JvmField
    public var r: Boolean = false

    @JvmField
    public var s: Continuation<Unit>? = null

    // Suspends until the next resume; the previously waiting caller is resumed afterwards.
    public suspend fun c() {
        if (r) return

        val previous = s
        suspendCoroutine<Unit> { cont ->
            s = cont
        }
        // A caller displaced from s is resumed only after the new waiter itself resumes.
        previous?.resume(Unit)
    }

    override fun x(layout: i1.k_2) {
        if (!r) {
            r = true
            val continuation = s
            continuation?.resume(Unit)
            s = null
        }
    }
}
