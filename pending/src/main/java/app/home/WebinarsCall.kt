package app.home

import com.zentatra.medace.api.home.ViewAllRequest

/**
 * Changing the requestWebinars signature changes this function's inferred return type for every
 * caller.
 */
suspend fun HomeServiceHolder.WebinarsCall(
    parameters: Map<String, String>,
    request: ViewAllRequest
) = homeService.requestWebinars(parameters, request)
