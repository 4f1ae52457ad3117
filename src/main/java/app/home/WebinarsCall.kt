package app.home

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.home.ViewAllRequest

/**
 * Changing the requestWebinars signature changes this function's inferred return type for every
 * caller.
 */
suspend fun HomeServiceHolder.WebinarsCall(
    parameters: Map<String, String>,
    request: ViewAllRequest
) = homeService.requestWebinars(parameters, request)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs WebinarsCall on the holder.
 */
class WebinarsCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val request: ViewAllRequest) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, request: ViewAllRequest, continuation: Continuation<*>?) : this(repository, parameters, request)

    override suspend operator fun invoke() = repository.WebinarsCall(parameters, request)
}
