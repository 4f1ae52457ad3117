package auth

import kotlin.coroutines.Continuation

import com.zentatra.medace.api.userdelete.UserLogoutRequest

class UserLogoutCall(private val repository: AuthServiceHolder,private val params: Map<String, String>,
                     private val userLogoutRequest: UserLogoutRequest
) : suspend () -> Any? {
    /**
     * The form with a trailing continuation slot, as the flow builders construct it.
     */
    constructor(repository: AuthServiceHolder, params: Map<String, String>, userLogoutRequest: UserLogoutRequest, continuation: Continuation<*>?) : this(repository, params, userLogoutRequest)


    /**
     * Suspends, so call it from a coroutine; returns what userLogoutRequest returns.
     */
    override suspend operator fun invoke()=repository.authService.userLogoutRequest(params,userLogoutRequest)
}
