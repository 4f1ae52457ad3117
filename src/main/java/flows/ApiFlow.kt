package flows

import data.resource.Resource
import kotlinx.coroutines.flow.Flow

/**
 * One API call as a Resource flow (network.FlowBuilder: LOADING, then SUCCESS or ERROR), as the
 * topic details calls build it.
 */
fun apiFlow(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)
