package app.home

/**
 * jwtRequestId is non-null and is passed to requestZoomJwToken exactly as given.
 */
suspend fun HomeServiceHolder.ZoomJwTokenCall(
    parameters: Map<String, String>,
    jwtRequestId: String
) = homeService.requestZoomJwToken(parameters, jwtRequestId)
