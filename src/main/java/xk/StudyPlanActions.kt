package xk

import data.resource.Resource

/**
 * Mappers of the Resources the API call flows emit to the values the screens observe.
 */
object StudyPlanActions {
    /** TP search results of a submitted query. */
    @JvmField
    val pagedMapper: (Any?) -> Resource<Any?> = { it as Resource<Any?> }

    /** TP search results of a chosen suggestion or recent search. */
    @JvmField
    val resetMapper: (Any?) -> Resource<Any?> = { it as Resource<Any?> }

    /** Search suggestions. */
    @JvmField
    val actionMapper: (Any?) -> Resource<Any?> = { it as Resource<Any?> }

    /** BS search results. */
    @JvmField
    val searchMapper: (Any?) -> Resource<Any?> = { it as Resource<Any?> }

    /** Colleges-and-years list of the free-trial form (the flow already holds Resources). */
    @JvmField
    val COLLEGES_AND_YEARS: (Any?) -> Any? = { it }

    /** Start-free-trial result (the flow already holds Resources). */
    @JvmField
    val START_FREE_TRIAL: (Any?) -> Any? = { it }
}
