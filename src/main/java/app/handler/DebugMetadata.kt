package app.handler

import android.os.Handler
import android.os.Looper
import kotlin.coroutines.CoroutineContext

/**
 * Dispatches coroutines to [handler]'s thread; work already on that thread runs at once.
 */
open class DebugMetadata(@JvmField val handler: Handler) : BaseHandlerWrapper() {

    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        Looper.myLooper() != handler.looper

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
