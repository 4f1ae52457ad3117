package app.home

import kotlin.coroutines.Continuation

/**
 * jwtRequestId is non-null and is passed to requestZoomJwToken exactly as given.
 */
suspend fun HomeServiceHolder.ZoomJwTokenCall(
    parameters: Map<String, String>,
    jwtRequestId: String
) = homeService.requestZoomJwToken(parameters, jwtRequestId)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs ZoomJwTokenCall on the holder.
 */
class ZoomJwTokenCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>, private val jwtRequestId: String) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, jwtRequestId: String, continuation: Continuation<*>?) : this(repository, parameters, jwtRequestId)

    override suspend operator fun invoke() = repository.ZoomJwTokenCall(parameters, jwtRequestId)
}
