package app.home

import com.zentatra.medace.api.home.ViewAllRequest

/**
 * Shares ViewAllRequest with DoubtClearanceCall and WebinarsCall; the service method chooses the
 * endpoint.
 */
suspend fun HomeServiceHolder.LiveTutorViewAllCall(
    parameters: Map<String, String>,
    request: ViewAllRequest
) = homeService.requestLiveTutorViewAll(parameters, request)
