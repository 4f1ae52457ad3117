package flowops

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Runs a request flow on a dispatcher and hands its results to the screen as LiveData.
 */
object FlowOps {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun onDispatcher(flow: Flow<*>, dispatcher: CoroutineDispatcher): LiveData<Any> =
        flow.flowOn(dispatcher).asLiveData() as LiveData<Any>
}
