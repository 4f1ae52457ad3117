package auth

import kotlin.coroutines.Continuation

class RequestSessionIdCall(private val repository: AuthServiceHolder,private val params: Map<String,String>) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String,String>, continuation: Continuation<*>?) : this(repository, params)

    /**
     * Sends only the params map; this call has no request body.
     */
    override suspend operator fun invoke()=repository.authService.requestSessionId(params)
}
