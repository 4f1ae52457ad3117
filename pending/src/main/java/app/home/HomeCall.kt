package app.home

/**
 * Sends no request object; the parameters map is passed to requestHome as given.
 */
suspend fun HomeServiceHolder.HomeCall(parameters: Map<String, String>) = homeService.requestHome(parameters)
