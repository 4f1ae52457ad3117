package xk

import data.resource.Resource

/**
 * Mappers from an API call result (ApiResponse) to the Resource the screens observe.
 */
object StudyPlanActions {
    /** TP search results of a submitted query. */
    @JvmField
    val pagedMapper: (Any?) -> Resource<Any?> = { network.FlowBuilder.toResource(it) }

    /** TP search results of a chosen suggestion or recent search. */
    @JvmField
    val resetMapper: (Any?) -> Resource<Any?> = { network.FlowBuilder.toResource(it) }

    /** Search suggestions. */
    @JvmField
    val actionMapper: (Any?) -> Resource<Any?> = { network.FlowBuilder.toResource(it) }

    /** BS search results. */
    @JvmField
    val searchMapper: (Any?) -> Resource<Any?> = { network.FlowBuilder.toResource(it) }

    /** Colleges-and-years list of the free-trial form (the flow already holds Resources). */
    @JvmField
    val COLLEGES_AND_YEARS: (Any?) -> Any? = { it }

    /** Start-free-trial result (the flow already holds Resources). */
    @JvmField
    val START_FREE_TRIAL: (Any?) -> Any? = { it }
}
