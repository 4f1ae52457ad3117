package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns a request flow into LiveData, passing each emitted value through [mapper] first.
 */
object LiveDataTransformations {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun map(flow: Flow<*>, mapper: suspend (Any?) -> Any?): LiveData<Any?> =
        (flow as Flow<Any?>).map(mapper).asLiveData()
}
