package network.progress

import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call

/**
 * The deferred result of one Retrofit call adapted without a body type: cancelling it cancels
 * the call.
 */
class CancellingCallDeferred(val call: Call<*>) : CompletableDeferred<Any?> by CompletableDeferred() {
    init {
        invokeOnCompletion { if (isCancelled) call.cancel() }
    }
}
