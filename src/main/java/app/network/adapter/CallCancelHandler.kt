/*
 * Completion handler that cancels the Retrofit call once its deferred is cancelled; both kind
 * branches behave identically, and normal completion leaves the call alone.
 */
package app.network.adapter

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

private class CallCancelHandler(
    private val deferred: CompletableDeferred<*>,
    private val call: Call<*>,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        when (kind) {
            0 -> if (deferred.isCancelled) call.cancel()
            else -> if (deferred.isCancelled) call.cancel()
        }
    }
}
