package b7

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import data.resource.Resource

/**
 * Stands in for a flow builder under a readable name, kept for the free-trial source, which is left
 * as it is: build(call) with an API call (suspend () -> Any?) is core's network.FlowBuilder.build
 * (LOADING, then the call's Resource); a Function2 object is run as a kotlinx.coroutines flow {}
 * block over (FlowCollector, Continuation).
 */
object FlowBuilder {

    @JvmStatic
    fun build(call: suspend () -> Any?): Flow<Resource<Any?>> = network.FlowBuilder.build(call)

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    @JvmName("buildFunction")
    fun build(block: Function2<*, *, *>): Flow<Any?> = flow(block as suspend FlowCollector<Any?>.() -> Unit)
}
