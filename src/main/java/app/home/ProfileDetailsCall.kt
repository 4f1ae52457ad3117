package app.home

import kotlin.coroutines.Continuation

/**
 * Takes only the parameters map and passes it unchanged to requestProfileDetails.
 */
suspend fun HomeServiceHolder.ProfileDetailsCall(parameters: Map<String, String>) = homeService.requestProfileDetails(parameters)


/**
 * The call as an object, as the flow builders construct it (with a trailing continuation slot):
 * runs ProfileDetailsCall on the holder.
 */
class ProfileDetailsCall(private val repository: HomeServiceHolder, private val parameters: Map<String, String>) : suspend () -> Any? {
    constructor(repository: HomeServiceHolder, parameters: Map<String, String>, continuation: Continuation<*>?) : this(repository, parameters)

    override suspend operator fun invoke() = repository.ProfileDetailsCall(parameters)
}
