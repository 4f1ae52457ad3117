package app.coroutines

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The API-call flow (network.FlowBuilder: LOADING, then SUCCESS or ERROR) under the name the
 * dissection details import.
 */
object FlowBuilder {
    @JvmStatic
    fun apiFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)
}
