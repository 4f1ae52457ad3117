package flows

import androidx.lifecycle.LiveData
import app.coroutines.LiveDataAdapters
import kotlinx.coroutines.flow.Flow

/**
 * The flow-to-LiveData conversion under the name the purchase screen's requests use.
 */
object FlowOps {
    @JvmStatic
    fun transform(flow: Flow<*>, mapper: (Any?) -> Any?): LiveData<Any> = LiveDataAdapters.fromFlow(flow, mapper)
}
