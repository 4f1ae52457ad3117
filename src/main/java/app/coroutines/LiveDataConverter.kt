package app.coroutines

import androidx.lifecycle.LiveData
import kotlinx.coroutines.flow.Flow

/**
 * The flow-to-LiveData conversion under the name the free-trial screen uses.
 */
object LiveDataConverter {
    @JvmStatic
    fun toLiveData(flow: Flow<*>, mapper: (Any?) -> Any?): LiveData<Any> = LiveDataAdapters.fromFlow(flow, mapper)
}

/**
 * This flow as LiveData, each value passed through [mapper] (e.g. a Resource wrapped for one-time
 * reading), collected while observed.
 */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.toLiveData(mapper: (T) -> Any?): LiveData<Any> =
    LiveDataAdapters.fromFlow(this, mapper as (Any?) -> Any?)
