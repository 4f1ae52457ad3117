package app.home

/**
 * stateId is a non-null String, passed unchanged as the second argument to getStateList.
 */
suspend fun HomeServiceHolder.StateListCall(
    parameters: Map<String, String>,
    stateId: String
) = homeService.getStateList(parameters, stateId)
