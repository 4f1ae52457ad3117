package coroutines

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * The API-call flows (network.FlowBuilder) under the name the dissection and TP learn callers
 * import.
 */
object FlowBuilder {

    @JvmStatic
    fun build(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)

    @JvmStatic
    fun apiFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)
}
