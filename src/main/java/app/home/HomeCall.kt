package app.home

import kotlin.coroutines.Continuation

/**
 * Sends no request object; the parameters map is passed to requestHome as given.
 */
suspend fun HomeServiceHolder.HomeCall(parameters: Map<String, String>) = homeService.requestHome(parameters)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs HomeCall on the holder.
 */
class HomeCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, continuation: Continuation<*>?) : this(repository, parameters)

    override suspend operator fun invoke() = repository.HomeCall(parameters)
}
