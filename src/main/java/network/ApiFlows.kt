package network

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * One API call as a flow of Resource (network.FlowBuilder.build).
 */
object ApiFlows {
    @JvmStatic
    fun apiCall(call: suspend () -> Any?): Flow<Resource<Any?>> = FlowBuilder.build(call)
}
