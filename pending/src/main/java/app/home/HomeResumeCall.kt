package app.home

import com.zentatra.medace.api.home.HomeResumeRequest

/**
 * Suspends, so it must be called from a coroutine; the result type follows requestHomeResume.
 */
suspend fun HomeServiceHolder.HomeResumeCall(
    parameters: Map<String, String>,
    request: HomeResumeRequest
) = homeService.requestHomeResume(parameters, request)
