package flows

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The API-call flow (network.FlowBuilder: LOADING, then SUCCESS or ERROR) under the name the
 * bookmark list and account deletion callers import.
 */
object FlowBuilder {
    @JvmStatic
    fun build(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)
}
