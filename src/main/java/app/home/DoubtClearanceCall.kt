package app.home

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.home.ViewAllRequest

/**
 * Uses the same ViewAllRequest type as WebinarsCall and LiveTutorViewAllCall; only the service
 * method differs.
 */
suspend fun HomeServiceHolder.DoubtClearanceCall(
    parameters: Map<String, String>,
    request: ViewAllRequest
) = homeService.requestDoubtClearance(parameters, request)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs DoubtClearanceCall on the holder.
 */
class DoubtClearanceCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val request: ViewAllRequest) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, request: ViewAllRequest, continuation: Continuation<*>?) : this(repository, parameters, request)

    override suspend operator fun invoke() = repository.DoubtClearanceCall(parameters, request)
}
