package app.home

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.home.ViewAllRequest

/**
 * Shares ViewAllRequest with DoubtClearanceCall and WebinarsCall; the service method chooses the
 * endpoint.
 */
suspend fun HomeServiceHolder.LiveTutorViewAllCall(
    parameters: Map<String, String>,
    request: ViewAllRequest
) = homeService.requestLiveTutorViewAll(parameters, request)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs LiveTutorViewAllCall on the holder.
 */
class LiveTutorViewAllCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val request: ViewAllRequest) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, request: ViewAllRequest, continuation: Continuation<*>?) : this(repository, parameters, request)

    override suspend operator fun invoke() = repository.LiveTutorViewAllCall(parameters, request)
}
