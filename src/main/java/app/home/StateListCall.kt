package app.home

import kotlin.coroutines.Continuation

/**
 * stateId is a non-null String, passed unchanged as the second argument to getStateList.
 */
suspend fun HomeServiceHolder.StateListCall(
    parameters: Map<String, String>,
    stateId: String
) = homeService.getStateList(parameters, stateId)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs StateListCall on the holder.
 */
class StateListCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val stateId: String) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, stateId: String, continuation: Continuation<*>?) : this(repository, parameters, stateId)

    override suspend operator fun invoke() = repository.StateListCall(parameters, stateId)
}
