package b7

import kotlinx.coroutines.flow.Flow
import data.resource.Resource

/**
 * Stands in for kotlinx.coroutines.flow.flow {} under readable names (create, build, flow), like
 * b7.d_2.S: an API call (suspend () -> Any?) goes through core's network.FlowBuilder.build
 * (LOADING, then the call's Resource); a Function2 object is run as a flow-builder block over
 * (FlowCollector, Continuation). The compose helper updateChangedFlags is not here: compose is
 * not in the build.
 */
object FlowBuilder {

    @JvmStatic
    fun create(call: suspend () -> Any?): Flow<Resource<Any?>> = d_2.S(call)

    @JvmStatic
    @JvmName("createFunction")
    fun create(block: Function2<*, *, *>): Flow<Any?> = d_2.S(block)

    @JvmStatic
    fun build(call: suspend () -> Any?): Flow<Resource<Any?>> = d_2.S(call)

    @JvmStatic
    @JvmName("buildFunction")
    fun build(block: Function2<*, *, *>): Flow<Any?> = d_2.S(block)

    @JvmStatic
    fun flow(call: suspend () -> Any?): Flow<Resource<Any?>> = d_2.S(call)

    @JvmStatic
    @JvmName("flowFunction")
    fun flow(block: Function2<*, *, *>): Flow<Any?> = d_2.S(block)
}
