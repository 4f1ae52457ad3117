package app.home

/**
 * Takes only the parameters map and passes it unchanged to requestProfileDetails.
 */
suspend fun HomeServiceHolder.ProfileDetailsCall(parameters: Map<String, String>) = homeService.requestProfileDetails(parameters)
