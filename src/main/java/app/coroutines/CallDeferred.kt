package app.coroutines

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Job

/**
 * The deferred result of one Retrofit call (RxCallAdapter): completed by the call's callback,
 * and N registers the handler that cancels the call when this is cancelled.
 */
class CallDeferred(parent: Job?) : CompletableDeferred<Any> by CompletableDeferred(parent) {

    fun N(handler: (Throwable?) -> Unit): DisposableHandle = invokeOnCompletion(handler)
}
