package app.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Turns a flow of results into LiveData for a screen.
 */
object LiveDataAdapters {
    /**
     * Each collected value passes through [mapper]; the flow runs while the LiveData is observed.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun fromFlow(flow: Flow<*>, mapper: (Any?) -> Any?): LiveData<Any> =
        flow.map { mapper(it) }.asLiveData() as LiveData<Any>
}
