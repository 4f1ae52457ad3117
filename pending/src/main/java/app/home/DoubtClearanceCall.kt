package app.home

import com.zentatra.medace.api.home.ViewAllRequest

/**
 * Uses the same ViewAllRequest type as WebinarsCall and LiveTutorViewAllCall; only the service
 * method differs.
 */
suspend fun HomeServiceHolder.DoubtClearanceCall(
    parameters: Map<String, String>,
    request: ViewAllRequest
) = homeService.requestDoubtClearance(parameters, request)
