package livedata

import androidx.lifecycle.LiveData
import app.coroutines.LiveDataAdapters
import kotlinx.coroutines.flow.Flow

/**
 * The flow-to-LiveData conversion under the name the plan-details and bookmark repositories use.
 */
object LiveDataUtils {
    @JvmStatic
    fun map(flow: Flow<*>, mapper: (Any?) -> Any?): LiveData<Any> = LiveDataAdapters.fromFlow(flow, mapper)
}
