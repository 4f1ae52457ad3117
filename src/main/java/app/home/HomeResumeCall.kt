package app.home

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.home.HomeResumeRequest

/**
 * Suspends, so it must be called from a coroutine; the result type follows requestHomeResume.
 */
suspend fun HomeServiceHolder.HomeResumeCall(
    parameters: Map<String, String>,
    request: HomeResumeRequest
) = homeService.requestHomeResume(parameters, request)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs HomeResumeCall on the holder.
 */
class HomeResumeCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val request: HomeResumeRequest) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, request: HomeResumeRequest, continuation: Continuation<*>?) : this(repository, parameters, request)

    override suspend operator fun invoke() = repository.HomeResumeCall(parameters, request)
}
